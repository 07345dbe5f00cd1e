package com.quasaria.clinic.widget.adapter;

import com.quasaria.clinic.avtivity.appointmentmanager.adapter.MorePopuWindowAdapter;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.CommonMorePopuBean;

import java.util.List;

/**
 * The rows of widget/CommonMorePopuWindow: the "more" popup's rows (icon glyph and name, click
 * hands the bean on), as MorePopuWindowAdapter draws them.
 */
public class CommonMorePopuWindowAdapter extends MorePopuWindowAdapter {

    /**
     * type is the popup's kind; every caller passes 0 and every kind draws the same rows.
     */
    public void setData(List<CommonMorePopuBean> commonMorePopuBeanList, int type) {
        setData(commonMorePopuBeanList);
    }
}
