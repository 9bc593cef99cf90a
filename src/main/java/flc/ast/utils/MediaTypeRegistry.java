/*
 * Fills a shared extension-to-type map once, when the class loads; keys are upper case, so a
 * caller must upper-case the extension before looking it up.
 */
package flc.ast.utils;

import java.util.HashMap;

/**
 * Media types by upper-case file extension. Type ids 21-25 are videos, the others images.
 */
public class MediaTypeRegistry {

    public static class MediaTypeInfo {
        public int typeId;

        public MediaTypeInfo(int typeId) {
            this.typeId = typeId;
        }
    }

    public static HashMap<String, MediaTypeInfo> types = new HashMap<>();

    static {
        String[][] byId = {{"MP4", "M4V"}, {"3GP", "3GPP", "3G2"}, {"MKV"}, {"WEBM"}, {"AVI", "MOV"},
                {"JPG", "JPEG"}, {"GIF"}, {"PNG"}, {"BMP"}, {"WEBP"}, {"HEIC", "HEIF"}};
        for (int i = 0; i < byId.length; i++) {
            for (String ext : byId[i]) {
                // Rows 0 to 4 map to 21 to 25, and rows 5 to 10 map to 31 to 36. For example, JPG
                // in row 5 gets 26 + 5 = 31, and HEIC in row 10 gets 36.
                types.put(ext, new MediaTypeInfo(i < 5 ? 21 + i : 26 + i));
            }
        }
    }
}
