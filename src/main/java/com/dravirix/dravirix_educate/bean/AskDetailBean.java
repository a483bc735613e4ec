/*
 * Holds a question's answers as a tree: AskDetailBean lists AnswerBean items, and each AnswerBean
 * lists its replies in children as further AnswerBean items. AskCommentDetailBean extends
 * AnswerBean, so one answer with its replies has this same shape.
 */
package com.dravirix.dravirix_educate.bean;

import java.util.List;

/**
 * A question's answers; each answer holds its replies.
 */
public class AskDetailBean {

    /**
     * Null, not empty, when never set; check before iterating.
     */
    private List<AnswerBean> answer;

    public List<AnswerBean> getAnswer() {
        return answer;
    }

    public void setAnswer(List<AnswerBean> answer) {
        this.answer = answer;
    }

    public static class AnswerBean {

        private int id;
        private String text;
        private String nick_name;
        private String header_img;
        private String create_time;
        /**
         * is_more is an int kept as received; 0 when unset.
         */
        private int is_more;
        /**
         * Same type as the enclosing answer, so replies can nest; null when there are none.
         */
        private List<AnswerBean> children;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public void setHeader_img(String header_img) {
            this.header_img = header_img;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getIs_more() {
            return is_more;
        }

        public void setIs_more(int is_more) {
            this.is_more = is_more;
        }

        public List<AnswerBean> getChildren() {
            return children;
        }

        public void setChildren(List<AnswerBean> children) {
            this.children = children;
        }
    }
}
