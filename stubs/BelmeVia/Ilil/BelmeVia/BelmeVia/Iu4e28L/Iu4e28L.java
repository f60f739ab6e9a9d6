// Stand-in for the chart library's highlight (a selected value) under its obfuscated name (MPAndroidChart build, no registry serves it).
package BelmeVia.Ilil.BelmeVia.BelmeVia.Iu4e28L;

public class Iu4e28L {
}
