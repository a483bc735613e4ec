package com.dravirix.dravirix_educate.bean;

/**
 * An answer with all its replies.
 */
public class AskCommentDetailBean extends AskDetailBean.AnswerBean {
}
