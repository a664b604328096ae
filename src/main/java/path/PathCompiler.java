/*
 * A compiled JSON path. compile takes the path from the options, and read selects it in a JSON
 * text through the json-path library and gives the selected value back as JSON text. A path that
 * does not compile or is missing, and text that is no JSON, raise PathException.
 */
package path;

import app.parse.PathOptions;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.JsonPathException;

import parser.PathException;
import text.CharReader;

public final class PathCompiler {

    private final JsonPath path;

    private PathCompiler(JsonPath path) {
        this.path = path;
    }

    // The reader holds the document the path is meant for; only the options shape the path.
    public static PathCompiler compile(CharReader reader, PathOptions options) {
        try {
            return new PathCompiler(JsonPath.compile(options.path));
        } catch (JsonPathException e) {
            throw new PathException("Invalid path ".concat(options.path), e);
        }
    }

    public String read(String json) {
        Configuration configuration = Configuration.defaultConfiguration();
        try {
            Object value = path.read(json, configuration);
            return configuration.jsonProvider().toJson(value);
        } catch (JsonPathException e) {
            throw new PathException("Unable to get ".concat(path.getPath()), e);
        }
    }
}
