/*
 * Holds a batch of broker comments with a comment count given as a string, which is stored apart
 * from the list and is not checked against its size.
 */
package com.zhuge.renthouse.entity;

import com.zhuge.common.entity.RentBrokerConmmentListEntity;

import java.util.ArrayList;

public class RentBrokerConmmentList{

    String comments_num;
    ArrayList<RentBrokerConmmentListEntity> comments_list;

    public ArrayList<RentBrokerConmmentListEntity> getComments_list() {
        return comments_list;
    }

    public void setComments_list(ArrayList<RentBrokerConmmentListEntity> comments_list) {
        this.comments_list = comments_list;
    }

    public String getComments_num() {
        return comments_num;
    }

    public void setComments_num(String comments_num) {
        this.comments_num = comments_num;
    }
}
