package com.syvilin.common.ui;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

/**
 * Runs a specification search one page at a time through the executor that a subclass gives.
 */
public abstract class ResourceFinder<T> {

    protected abstract JpaSpecificationExecutor<T> getJpaSpecificationExecutor();

    /**
     * Page is 0-based; with no sort column the results come unsorted.
     */
    public SimplifiedPage<T> findResources(Specification<T> specification, int page, int length, String sortColumn, String sortDirection) {
        // Direction.fromString accepts either case and throws for any other word. Null and "" both
        // count as no sort column.
        Sort sort = StringUtils.isEmpty(sortColumn) ? Sort.unsorted() : Sort.by(Sort.Direction.fromString(sortDirection), sortColumn);
        // PageRequest.of throws on a negative page or a length below 1. The request's @Min checks
        // keep both out.
        Page<T> result = getJpaSpecificationExecutor().findAll(specification, PageRequest.of(page, length, sort));
        // getTotalElements counts every match, not just this page: two notes with length 1 give a
        // total of 2 and one element.
        return new SimplifiedPage<>(result.getTotalElements(), result.getContent());
    }
}
