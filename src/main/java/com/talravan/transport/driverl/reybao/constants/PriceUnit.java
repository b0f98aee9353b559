/*
 * Enumerates price units, each pairing a numeric code with a display label. Both lookups scan the
 * constants in declaration order and fall back to YUAN when nothing matches.
 */
package com.talravan.transport.driverl.reybao.constants;

public enum PriceUnit {
    YUAN(0, "元"),
    YUAN_PER_TON(10, "元/吨"),
    YUAN_PER_CAR(20, "元/车"),
    YUAN_PER_KM(30, "元/公里"),
    YUAN_PER_TON_PER_KM(40, "元/吨/公里"),
    UNKNOWN(99, "面议"),
    ;

    int unit;
    String unitName;

    PriceUnit(int unit, String unitName) {
        this.unit = unit;
        this.unitName = unitName;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Accepts either form, so "10" or "元/吨" both give YUAN_PER_TON; a null value matches nothing
     * and yields YUAN.
     */
    public static PriceUnit by(String value) {
        for (PriceUnit i : values()) {
            if (String.valueOf(i.unit).equals(value) || i.unitName.equals(value)) return i;
        }
        return YUAN;
    }

    public static PriceUnit by(int unit) {
        for (PriceUnit i : values()) {
            if (i.unit == unit) return i;
        }
        return YUAN;
    }
}
