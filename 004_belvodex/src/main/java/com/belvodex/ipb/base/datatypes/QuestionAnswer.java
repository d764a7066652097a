package com.belvodex.ipb.base.datatypes;

import javax.persistence.Entity;

/**
 * The answer to one question of a questionnaire, keyed by the question code.
 */
@Entity
public class QuestionAnswer extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String questionCd;

    private String answer;

    public String getQuestionCd() {
        return questionCd;
    }

    public void setQuestionCd(String questionCd) {
        this.questionCd = questionCd;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
