/*
 * Holder for footer row views that adds nothing to ViewHolder.
 */
package com.ralbefen.ui.mvc.recycle;

import android.view.View;

public class FootViewHolder extends ViewHolder {
    public FootViewHolder(View view) {
        super(view);
    }
}
