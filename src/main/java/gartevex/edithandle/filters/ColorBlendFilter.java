package gartevex.edithandle.filters;

/**
 * A solid colour blended over the image; each channel is read as 0 to 255.
 */
public class ColorBlendFilter {
    public boolean disabled = false;
    private int color;

    public ColorBlendFilter() {
        // Opaque black: alpha 255, every colour channel 0.
        this(0xff000000);
    }

    public ColorBlendFilter(int argb) {
        color = argb;
    }

    public void setColor(int argb) {
        color = argb;
    }

    public int getAlpha() {
        // Example: 0x80FF8000 gives alpha 128, red 255, green 128, blue 0.
        return (color >>> 24) & 0xff;
    }

    public int getRed() {
        return (color >> 16) & 0xff;
    }

    public int getGreen() {
        return (color >> 8) & 0xff;
    }

    public int getBlue() {
        return color & 0xff;
    }
}
