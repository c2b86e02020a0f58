/*
 * Lets a multi-type list item report which view type it renders.
 */
package com.brisaria.jst.mch.common.bean;

/**
 * MulitItemRecyclerView 实体类
 */
public interface MultiItemEntity {
  int getItemType();
}
