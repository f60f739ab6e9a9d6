// Stand-in for the chart library's highlight (a selected value) under its obfuscated name (MPAndroidChart build, no registry serves it).
package BelmeVia.Ilil.BelmeVia.BelmeVia.Iu4e28L;

public class Iu4e28L {
    private final float x;
    private final float y;

    public Iu4e28L(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
