/*
 * Read-only serializable record with a string list and six string fields, exposed through getters
 * only, so its values come from deserialization.
 */
package com.zhuge.renthouse.entity;

import java.io.Serializable;
import java.util.List;

public class FeedbackEntity implements Serializable {
    private String user_num;
    /**
     * Null when the source omits it; callers must check before iterating.
     */
    private List<String> feedback;
    private String img;
    private String title;
    private String create_date;
    private String house_feedback;
    private String agent_feedback;

    public String getUser_num() {
        return user_num;
    }

    public List<String> getFeedback() {
        return feedback;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getHouse_feedback() {
        return house_feedback;
    }

    public String getAgent_feedback() {
        return agent_feedback;
    }
}
