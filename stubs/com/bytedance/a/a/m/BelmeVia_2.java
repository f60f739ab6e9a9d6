// Stand-in for the crash SDK's shared store (obfuscated outside code, no registry serves it); no member is used.
package com.bytedance.a.a.m;

public class BelmeVia_2 {
}
