package theme;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

// A context wrapper that answers with the theme in its theme field and, once applyConfiguration
// ran, with resources of that configuration.
public class ThemedContext extends ContextWrapper {

    public Resources.Theme theme;
    private Resources resources;

    public ThemedContext(Context base) {
        super(base);
    }

    public void applyConfiguration(Configuration configuration) {
        resources = createConfigurationContext(configuration).getResources();
    }

    @Override
    public Resources getResources() {
        return resources != null ? resources : super.getResources();
    }

    @Override
    public Resources.Theme getTheme() {
        return theme;
    }
}
