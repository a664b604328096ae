/*
 * Tests CompatUtils' static helpers. It reads settings with defaults, clamping and fallbacks from
 * the default preferences, and checks log output. It checks precondition messages word for word,
 * and tests saturating and rounding arithmetic, byte packing, class loading, stack trace text and
 * close handling. A few ActionConsumer, NodeFilter and NodeMapper codes are run on app model
 * objects. t reduces a thrown exception to "initials:message", so each failure check fits on one
 * line.
 */
package app.util;

import static app.util.CompatUtils.*;
import static org.junit.Assert.*;

import android.preference.PreferenceManager;

import app.parse.*;
import base.CommonUtils;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Class;
import com.fongmi.android.tv.bean.Group;
import config.ConfigItem;
import service.LocaleSettings;

import java.math.*;
import java.net.UnknownHostException;
import java.util.*;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    // "class initials:message" of what r throws
    static void t(String want, Runnable r) {
        // got stays null when r returns normally, so t(null, ...) asserts that nothing is thrown.
        String got = null;
        try {
            r.run();
        } catch (Exception e) {
            // Lowercase letters are stripped from the name: IllegalArgumentException → "IAE" and a
            // plain Exception → "E". Errors such as AssertionError are not caught and fail the
            // test directly.
            got = e.getClass().getSimpleName().replaceAll("[a-z]", "") + ":" + e.getMessage();
        }
        assertEquals(want, got);
    }

    @Test
    public void settings() {
        // The Supplier reads every setting again on each call, so one list can be compared before
        // and after each preference write.
        Supplier<List<Object>> all = () -> List.of(isExoTunnelEnabled(), isZhuyinEnabled(), isCaptionEnabled(), isDanmuLoadEnabled(),
                isHomeHistoryEnabled(), isHomeSiteLockEnabled(), getBufferCount(), getDanmuAlpha(), getDanmuLine(), getDanmuSize(),
                getDecodeMode(3), getFullscreenMenuKey(), getHomeMenuKey(), getHomeUi(), getPlayerType(), getPressSpeed(),
                getRenderType(), getSearchUi(), isBackgroundEnabled(), isBackgroundNone());
        // These are the defaults with nothing stored.
        assertEquals(List.of(false, false, false, true, true, false, 1, 90, 4, 1.0f, 1, 0, 0, 1, 2, 3.0f, 0, 1, true, false), all.get());
        // The editor is reused below, so the later puts build on the same stored values.
        var ed = PreferenceManager.getDefaultSharedPreferences(App.instance).edit();
        ed.putBoolean("exo_tunnel", true).putBoolean("zhuyin", true).putBoolean("caption", true).putBoolean("danmu_load", false)
                .putBoolean("home_history", false).putBoolean("home_site_lock", true).putInt("exo_buffer", 20).putInt("danmu_alpha", 150)
                .putInt("danmu_line", 20).putFloat("danmu_size", 3.0f).putInt("decode_3", 0).putInt("fullscreen_menu_key", 2)
                .putInt("home_menu_key", 3).putInt("home_ui", 0).putInt("player", 5).putFloat("press_speed", 9f).putInt("render", 1)
                .putInt("search_ui", 0).putInt("background", 0).commit();
        assertEquals(List.of(true, true, true, false, false, true, 15, 100, 15, 2.0f, 0, 2, 3, 0, 2, 5.0f, 1, 0, false, true), all.get());
        ed.putInt("exo_buffer", 0).putFloat("danmu_size", 0.1f).putInt("player", 1).putInt("background", 1).commit();
        // From index 6 on, buffer 0 reads as 1 and danmu size 0.1 as 0.6. Player 1 is kept, and
        // background 1 restores the defaults.
        assertEquals(List.of(1, 100, 15, 0.6f, 0, 2, 3, 0, 1, 5.0f, 1, 0, true, false), all.get().subList(6, 20));
        // With no language stored, the value follows the default locale: US 0, CHINA 1, TAIWAN 2.
        int language = 0; // language unset
        for (Locale l : new Locale[] {Locale.US, Locale.CHINA, Locale.TAIWAN}) {
            Locale.setDefault(l);
            assertEquals(language++, getLanguage());
        }
    }

    @Test
    public void logs() {
        Exception ex = new Exception();
        // Tags get a "cr_" prefix and "cr.media" becomes cr_media, while cr_a is kept as is.
        // Format arguments are applied, and a trailing Throwable is attached instead of formatted.
        // "100%" with no arguments is logged literally.
        logError("net", "code %d", 404);
        logWarning("cr.media", "plain", ex);
        logInfo("player", "%d ms", 5, ex);
        logError("cr_a", "100%");
        // The numbers are Android log priorities: 6 error, 5 warn, 4 info.
        assertEquals("[6cr_net:code 404:false, 5cr_media:plain:true, 4cr_player:5 ms:true, 6cr_a:100%:false]", ShadowLog.getLogs()
                .stream().filter(l -> l.tag.startsWith("cr")).map(l -> l.type + l.tag + ":" + l.msg + ":" + (l.throwable == ex)).toList().toString());
    }

    @Test
    public void checks() {
        // These edge values must pass. Index 4 fits size 5, position 5 equals size 5, and range 2
        // to 5 fits. checkToIndex doesn't reject -3.
        t(null, () -> { checkElementIndex(4, 5); checkPositionIndex(5, 5); checkRangeIndices(2, 5, 5); checkToIndex(-3, 5); });
        t("IAE:m", () -> checkArgumentMessage("m", false));
        // The long argument is added after the message in brackets.
        t("IAE:bad [7]", () -> checkArgumentLong(7, "bad", false));
        // Placeholders are filled in order. A placeholder left without an argument stays as %s,
        // and extra arguments are added in brackets.
        assertEquals("a 1 %s|a 1 [2, 3]", CommonUtils.format("a %s %s", 1) + "|" + CommonUtils.format("a %s", 1, 2, 3));
        t("ISE:s", () -> checkStateMessage("s", false));
        t("NPE:n", () -> checkNotNull(null, "n"));
        t("IOOBE:index (5) must be less than size (5)", () -> checkElementIndex(5, 5));
        t("IOOBE:index (-1) must not be negative", () -> checkElementIndex(-1, 5));
        // A negative size is reported as IllegalArgumentException before the index is checked.
        t("IAE:negative size: -2", () -> checkElementIndex(1, -2));
        t("IOOBE:index (6) must not be greater than size (5)", () -> checkPositionIndex(6, 5));
        t("IAE:negative size: -1", () -> checkPositionIndex(1, -1));
        t("IOOBE:end index (2) must not be less than start index (3)", () -> checkRangeIndices(3, 2, 5));
        t("IOOBE:end index (9) must not be greater than size (5)", () -> checkRangeIndices(1, 9, 5));
        t("IOOBE:start index (-1) must not be negative", () -> checkRangeIndices(-1, 2, 5));
        t("IOOBE:toIndex (6) is greater than size (5).", () -> checkToIndex(6, 5));
    }

    @Test
    public void arithmeticAndBytes() {
        // A zero operand returns the other one. A negative operand is rejected.
        assertEquals(List.of(6L, 7L, 7L), List.of(gcd(12, 18), gcd(0, 7), gcd(7, 0)));
        t("IAE:b (-1) must be >= 0", () -> gcd(2, -1));
        long max = Long.MAX_VALUE;
        // -2^40 times 2^40 overflows to MIN, and -1 times MIN to MAX. 0xFFFFFFFF squared is near
        // 2^64, so it gives MAX. 0x7FFFFFFF times 0xFFFFFFFF stays below 2^63 and is exact.
        assertEquals(List.of(12L, Long.MIN_VALUE, max, max, 0x7FFFFFFFL * 0xFFFFFFFFL), List.of(saturatedMultiply(3, 4),
                saturatedMultiply(-(1L << 40), 1L << 40), saturatedMultiply(-1, Long.MIN_VALUE),
                saturatedMultiply(0xFFFFFFFFL, 0xFFFFFFFFL), saturatedMultiply(0x7FFFFFFFL, 0xFFFFFFFFL)));
        assertEquals(max - 1, addExact(max, -1));
        // On overflow, addExact throws ArithmeticException with a null message.
        t("AE:null", () -> addExact(max, 1));
        // Every rounding mode is checked against BigDecimal division at scale 0, for example -7/2
        // → -4 with FLOOR and 5/2 → 2 with HALF_EVEN. UNNECESSARY is only tried where the division
        // is exact, 6/2.
        for (RoundingMode m : RoundingMode.values()) {
            for (long[] p : new long[][] {{-7, 2}, {7, 2}, {5, 2}, {-5, 3}, {7, 3}, {6, 2}}) {
                if (m != RoundingMode.UNNECESSARY || p[0] % p[1] == 0) {
                    assertEquals(BigDecimal.valueOf(p[0]).divide(BigDecimal.valueOf(p[1]), 0, m).longValue(), divideRounding(p[0], p[1], m));
                }
            }
        }
        t("AE:mode was UNNECESSARY, but rounding was necessary", () -> divideRounding(7, 2, RoundingMode.UNNECESSARY));
        // 64 = 2^6 gives 6. 3 is not a power of two and is rejected with the message shown.
        assertEquals(6, log2OfPowerOfTwo(64));
        t("IAE:type needs to be >= FIRST and <= LAST, type=3", () -> log2OfPowerOfTwo(3));
        byte[] b = new byte[9];
        // Bytes 1–4 are written big-endian and bytes 5–8 little-endian, leaving byte 0 at zero.
        writeIntBigEndian(0x01020304, b, 1);
        writeIntLittleEndian(0x01020304, b, 5);
        assertArrayEquals(new byte[] {0, 1, 2, 3, 4, 4, 3, 2, 1}, b);
        // {-1, 0, 0, 1} read big-endian gives 0xFF000001.
        assertEquals(List.of(0x01020304, 0xFF000001), List.of(readIntLittleEndian(5, b), readIntBigEndian(0, new byte[] {-1, 0, 0, 1})));
        // The long write covers bytes 0–7 only, so byte 8 keeps the 1 from the earlier write.
        writeLongBigEndian(b, 0, 0x0000000100000002L);
        assertArrayEquals(new byte[] {0, 0, 0, 1, 0, 0, 0, 2, 1}, b);
    }

    @Test
    public void classTraceClose() {
        // The name resolves through the given class. An unknown name throws
        // ClassNotFoundException.
        assertSame(String.class, loadClassSafely(CompatUtils.class, "java.lang.String"));
        t("CNFE:no.Such", () -> loadClassSafely(CompatUtils.class, "no.Such"));
        // An UnknownHostException anywhere in the cause chain gives an empty trace. Without one,
        // the trace is not empty.
        assertEquals("", getStackTraceString(new Error(new UnknownHostException())));
        assertNotEquals("", getStackTraceString(new Error()));
        Exception cause = new Exception();
        Exception closeError = new Exception("close");
        resource.CloseableResource r = () -> { throw closeError; };
        // With a primary cause, the close failure is added as a suppressed exception on it. With a
        // null cause, the close failure is thrown.
        closeWithSuppressed(r, cause);
        assertSame(closeError, cause.getSuppressed()[0]);
        t("E:close", () -> closeWithSuppressed(r, null));
    }

    @Test
    public void appModel() {
        ConfigItem item = new ConfigItem();
        new ActionConsumer(1, Map.entry("k", 1)).accept(item);
        LocaleSettings settings = new LocaleSettings();
        new ActionConsumer(9, settings).accept(Locale.FRANCE);
        Group group = new Group();
        boolean empty = new NodeFilter(1).test(group);
        group.items.add("x");
        Class cls = new Class(true);
        // Arguments are evaluated left to right. On Class(true), toggleFilter returns false before
        // mapper 2 reads cls, which then also gives false. Code 1 is false for an empty group and
        // true after one item is added.
        assertEquals(Arrays.asList("k", Locale.FRANCE, true, false, null, false, false), Arrays.asList(item.key, settings.locale, empty,
                new NodeFilter(1).test(group), new NodeMapper(2).apply(new Class(null)), cls.toggleFilter(), new NodeMapper(2).apply(cls)));
    }
}
