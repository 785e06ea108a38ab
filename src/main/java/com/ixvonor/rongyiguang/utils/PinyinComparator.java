/*
 * Orders cities by index letter: null or "@" first, ordinary letters next in string order, "#"
 * last; ties within the first or last group compare equal.
 */
package com.ixvonor.rongyiguang.utils;

import com.ixvonor.rongyiguang.bean.City;

import java.util.Comparator;

public class PinyinComparator implements Comparator<City> {

    @Override
    public int compare(City lhs, City rhs) {
        int l = rank(lhs.letter), r = rank(rhs.letter);
        return l != r ? l - r : (l == 1 ? lhs.letter.compareTo(rhs.letter) : 0);

    }

    private static int rank(String letter) {
        return (letter == null || letter.equals("@")) ? 0 : (letter.equals("#") ? 2 : 1);
    }

}
