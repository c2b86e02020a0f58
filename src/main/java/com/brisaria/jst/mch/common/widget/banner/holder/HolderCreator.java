package com.brisaria.jst.mch.common.widget.banner.holder;

/**
 * Makes a new page holder for each banner page.
 */
public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
