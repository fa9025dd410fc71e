package app.core.cpa.manager;

import com.camera.cpa.bean.ResolutionInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * CPA template helpers.
 */
public class CpaManager {
    private static final CpaManager INSTANCE = new CpaManager();
    // "1080x1920", "1080 X 1920", "1080*1920" or "1080×1920".
    private static final Pattern RESOLUTION = Pattern.compile("^\\s*(\\d+)\\s*[xX*\u00d7]\\s*(\\d+)\\s*$");

    public static CpaManager getInstance() {
        return INSTANCE;
    }

    /**
     * Parses "WxH"; null when the text doesn't parse. swap = true exchanges width and height.
     */
    public ResolutionInfo parseResolution(String text, boolean swap) {
        if (text == null) {
            return null;
        }
        Matcher matcher = RESOLUTION.matcher(text);
        if (!matcher.matches()) {
            return null;
        }
        int width;
        int height;
        try {
            width = Integer.parseInt(matcher.group(1));
            height = Integer.parseInt(matcher.group(2));
        } catch (NumberFormatException e) {
            // Too large for an int.
            return null;
        }
        ResolutionInfo info = new ResolutionInfo();
        info.setWidth(swap ? height : width);
        info.setHeight(swap ? width : height);
        return info;
    }
}
