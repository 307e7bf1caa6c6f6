// Stand-in for Minecraft's chat Style: only the colour.
package net.minecraft.network.chat;

public class Style {
    public static final Style EMPTY = new Style(null);
    private final Integer color;

    private Style(Integer color) {
        this.color = color;
    }

    public Style withColor(int color) {
        return new Style(color);
    }

    public Integer getColor() {
        return color;
    }
}
