/*
 * Serializable page of complex comments: a list of DataBean comments plus one ScoreBean summary.
 * Each comment carries author, text, time, sources, pictures, a Real_lookBean block and a
 * commentUserCount. commentUserCount is the only comment field with a setter, so code outside the
 * class can attach or change it after the object is built. guardian_status has no getter and is
 * read only through guardianStatusNormal.
 */
package com.galtavo.newhouse.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CmsComplexNewComment implements Serializable {
    /**
     * The concrete ArrayList type keeps the field serializable by type along with the class.
     */
    private ArrayList<DataBean> list;
    private ScoreBean score;

    public ArrayList<DataBean> getList() {
        return list;
    }

    public ScoreBean getScore() {
        return score;
    }

    public static class DataBean implements Serializable {
        private String wly_type;
        private CmsHouseAllCommentUserCount commentUserCount;
        private String nickename;
        private String create_time;
        private String comment_source;
        /**
         * Nested block of string fields: count, user_type, city, customer_id and project_letter.
         */
        private DataBean.Real_lookBean real_look;
        private String content;
        private String source;
        private String user_head;
        private String suit_score;
        /**
         * May hold several picture URLs for one comment.
         */
        private List<String> pic_url;

        public String getWly_type() {
            return wly_type;
        }

        public CmsHouseAllCommentUserCount getCommentUserCount() {
            return commentUserCount;
        }

        public void setCommentUserCount(CmsHouseAllCommentUserCount commentUserCount) {
            this.commentUserCount = commentUserCount;
        }

        public String getNickename() {
            return nickename;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getComment_source() {
            return comment_source;
        }

        public DataBean.Real_lookBean getReal_look() {
            return real_look;
        }

        public String getContent() {
            return content;
        }

        public String getSource() {
            return source;
        }

        public String getUser_head() {
            return user_head;
        }

        public String getSuit_score() {
            return suit_score;
        }

        public List<String> getPic_url() {
            return pic_url;
        }

        public static class Real_lookBean implements Serializable {
            private String count;
            private String user_type;
            private String city;
            private String customer_id;
            private String project_letter;

            public String getCount() {
                return count;
            }

            public String getUser_type() {
                return user_type;
            }

            public String getCity() {
                return city;
            }

            public String getCustomer_id() {
                return customer_id;
            }

            public String getProject_letter() {
                return project_letter;
            }
        }

        /**
         * No getter; the raw value is only exposed as a yes/no answer.
         */
        private String guardian_status;

        /**
         * The adviser's guardian status; "1" is normal. Chat, call and the store page need it.
         */
        public boolean guardianStatusNormal() {
            // The literal comes first, so a null status returns false instead of throwing;
            // anything other than exactly "1" is false.
            return "1".equals(guardian_status);
        }
    }

    public static class ScoreBean implements Serializable {
        private String data_complex_id;
        private boolean zhugepinglun;
        /**
         * info is a list of strings, and the overall score is also kept as a string.
         */
        private ArrayList<String> info;
        private String comprehensive_score;

        public String getData_complex_id() {
            return data_complex_id;
        }

        public boolean isZhugepinglun() {
            return zhugepinglun;
        }

        public ArrayList<String> getInfo() {
            return info;
        }

        public String getComprehensive_score() {
            return comprehensive_score;
        }
    }
}
