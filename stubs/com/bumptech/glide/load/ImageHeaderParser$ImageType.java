// Stands in for Glide's ImageHeaderParser.ImageType, the image kinds a header parser reports.
package com.bumptech.glide.load;

public enum ImageHeaderParser$ImageType {
    GIF,
    JPEG,
    PNG,
    WEBP,
    UNKNOWN
}
