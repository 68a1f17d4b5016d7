/*
 * Holds six string constants in two matching sets. Each QUALIFIER_ value is the value of its
 * same-named unprefixed constant with qualifier_ in front.
 */
package com.welvovan.jycl.net;

public class  Constant {
    public static final String STRATEGY = "strategy_1";
    public static final String STRATEGY_STOP_LOSS = "strategy_stop_loss";
    public static final String STRATEGY_expire = "guide_certification";
    public  final static String QUALIFIER_STRATEGY = "qualifier_strategy_1";
    public  final static String QUALIFIER_STRATEGY_STOP_LOSS = "qualifier_strategy_stop_loss";
    public  final static String QUALIFIER_STRATEGY_EXPIRE = "qualifier_guide_certification";
}
