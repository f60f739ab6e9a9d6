// Stand-in for XPopup's OnCancelListener (com.lxj:xpopup, no registry serves it).
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
