package com.quasaria.clinic.avtivity.history.bean;

import java.io.Serializable;

/**
 * One section of a case template (主诉, 现病史, 既往史 ...). Serializable because TemplateDetails,
 * which holds these, is passed as a Serializable extra.
 */
public class CaseTemplateItem implements Serializable {

    public String Content;
}
