/*
 * Holds five string tags naming the app's fragment sections; a nested @interface serves only as a
 * namespace.
 */
package com.welvovan.jycl.config;

public interface Parms {

    /**
     * Fields declared in an annotation type are implicitly public static final, so callers read
     * them as Parms.FragmentTag.HOME_WORD.
     */
    @interface FragmentTag {
        //首页
        String HOME_WORD = "HOME";
        //股市竞赛
        String GAME_WORD = "GAME";
        //消息
        String MESSAGE_WORD = "MESSAGE";
        //金运当头
        String GOLD_WORD = "GOLD";
        //我的
        String MY_WORD = "MY";
    }
}
