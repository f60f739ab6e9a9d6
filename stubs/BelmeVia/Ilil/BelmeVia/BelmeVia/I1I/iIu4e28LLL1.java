// Stand-in for the chart library's value formatter under its obfuscated name (MPAndroidChart build, no registry serves it).
package BelmeVia.Ilil.BelmeVia.BelmeVia.I1I;

/** Turns a value into the text drawn at it. */
public interface iIu4e28LLL1 {
    String l丨Li1LL(float value);
}
