/*
 * Top-level row of a two-level expandable list, holding a title and a day count as text; its child
 * rows are StatisticsLevel1Item objects kept by the adapter library's AbstractExpandableItem.
 */
package com.obbetro.znwg.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class StatisticsLevel0Item extends AbstractExpandableItem<StatisticsLevel1Item> implements MultiItemEntity {

  public static final int TYPE_LEVEL_0 = 0;
  public static final int TYPE_LEVEL_1 = 1;

  private String level0Title;
  private String level0DayCount;


  @Override
  public int getItemType() {
    return TYPE_LEVEL_0;
  }

  /**
   * Returning 0 marks this row as the outermost level, so the expandable adapter places
   * StatisticsLevel1Item children beneath it.
   */
  @Override
  public int getLevel() {
    return 0;
  }


  public String getLevel0Title() {
    return level0Title;
  }

  public void setLevel0Title(String level0Title) {
    this.level0Title = level0Title;
  }

  public String getLevel0DayCount() {
    return level0DayCount;
  }

  public void setLevel0DayCount(String level0DayCount) {
    this.level0DayCount = level0DayCount;
  }
}
