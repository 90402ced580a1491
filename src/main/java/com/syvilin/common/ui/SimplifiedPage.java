package com.syvilin.common.ui;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One page of results with the count of all records that match.
 */
@Getter
@AllArgsConstructor
public class SimplifiedPage<T> {

    private final long totalRecords;
    /**
     * At most the requested length, and empty when the page lies past the last match.
     */
    private final List<T> elements;

}
