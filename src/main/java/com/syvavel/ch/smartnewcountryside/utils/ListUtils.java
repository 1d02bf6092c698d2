/*
 * Splits a list into consecutive groups of n elements, with a shorter last group for any
 * leftovers.
 */
package com.syvavel.ch.smartnewcountryside.utils;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
    /**
     * 将集合按照固定长度分组
     *
     * @param <T>
     * @return 如果传入的集合为空或长度不大于0 则返回null 否则返回由原集合子列表视图组成的集合
     */
    public static <T> List<List<T>> fixedGrouping2(List<T> source, int n) {

        // A null or empty source, or a non-positive n, returns null rather than an empty list.
        if (null == source || source.size() == 0 || n <= 0)
            return null;
        List<List<T>> result = new ArrayList<List<T>>();
        // For 7 elements and n = 3, the loop makes [0,3) and [3,6), and the remainder of 1 adds
        // [6,7).
        int remainder = source.size() % n;
        int size = (source.size() / n);
        for (int i = 0; i < size; i++) {
            // Each group is a subList view of source, so structural changes to source invalidate
            // the groups.
            List<T> subset = source.subList(i * n, (i + 1) * n);
            result.add(subset);
        }
        if (remainder > 0) {
            List<T> subset = source.subList(size * n, size * n + remainder);
            result.add(subset);
        }
        return result;
    }
}
