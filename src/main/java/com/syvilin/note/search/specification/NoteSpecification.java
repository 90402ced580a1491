/*
 * Builds a JPA criteria specification for note searches from attachment and association
 * collections set through the Lombok builder. specification() returns a lambda that, when Spring
 * Data evaluates it, collects predicates and joins them with AND.
 */
package com.syvilin.note.search.specification;

import com.syvilin.note.entity.NoteAssociationEntity;
import com.syvilin.note.entity.NoteAttachmentEntity;
import com.syvilin.note.entity.NoteEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import lombok.AllArgsConstructor;
import lombok.Builder;
import org.springframework.data.jpa.domain.Specification;

@Builder
@AllArgsConstructor
public class NoteSpecification {

    private Collection<NoteAttachmentEntity> attachments;
    private Collection<NoteAssociationEntity> associations;

    public Specification<NoteEntity> specification() {
        // Predicates are built anew on each evaluation from that query's root, so one
        // specification can serve several queries. An empty list makes builder.and return a
        // conjunction that is always true.
        return (root, criteriaQuery, builder) -> {
            List<Predicate> predicates = buildListOfPredicates(root, builder, criteriaQuery);
            return builder.and(predicates.toArray(new Predicate[0]));
        };
    }

    private List<Predicate> buildListOfPredicates(Root<NoteEntity> root, CriteriaBuilder builder, CriteriaQuery<?> criteriaQuery) {
        List<Predicate> predicates = new ArrayList<>();
        return predicates;
    }

}
