package com.ixvonor.rongyiguang.utils;

import com.ixvonor.rongyiguang.bean.City;

import java.util.Comparator;

/**
 * Puts "@" entries first and "#" entries last; other letters compare as strings.
 */
public class PinyinComparator implements Comparator<City> {

    @Override
    public int compare(City lhs, City rhs) {
        return (lhs.letter != null && !lhs.letter.equals("@") && !rhs.letter.equals("#")) ? ((lhs.letter.equals("#")
                || rhs.letter.equals("@")) ? 1 : (lhs.letter
                .compareTo(rhs.letter))) : -1;

    }

}
