/*
 * Holds a list of public experts plus the total count. setList replaces null with a new empty
 * list, so getList never returns null.
 */
package com.valmeza.next.model;

import java.util.ArrayList;
import java.util.List;

/** 公开专家列表及总数。 */
public class SkillListResult {
    private int total;
    private List<PublicSkill> list = new ArrayList<>();

    public int getTotal() { return total; }
    public void setTotal(int v) { total = v; }
    public List<PublicSkill> getList() { return list; }
    public void setList(List<PublicSkill> v) { list = v == null ? new ArrayList<PublicSkill>() : v; }
}
