/*
 * Carries seven summary figures: three double amounts for billed, paid and refunded money and four
 * int counts, with toString printing them all.
 */
package com.quasaria.clinic.avtivity.home.bean;

import com.quasaria.clinic.base.BaseBean;

public class HomeBannerDataBean extends BaseBean {

    public double BillAmount;
    public double PaidAmount;
    public double RefundedAmount;
    public int PatientCount;
    public int BookingCount;
    public int RegisterCount;
    public int UntreatedCount;

    @Override
    public String toString() {
        // Concatenates only the seven fields declared here and does not call super.toString(), so
        // nothing inherited from BaseBean appears in the output.
        return "HomeBannerDataBean{" +
            "BillAmount=" + BillAmount +
            ", PaidAmount=" + PaidAmount +
            ", RefundedAmount=" + RefundedAmount +
            ", PatientCount=" + PatientCount +
            ", BookingCount=" + BookingCount +
            ", RegisterCount=" + RegisterCount +
            ", UntreatedCount=" + UntreatedCount +
            '}';
    }
}
