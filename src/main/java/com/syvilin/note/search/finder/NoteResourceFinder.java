/*
 * Supplies note search by giving the inherited ResourceFinder logic the note repository as its
 * specification executor, so generic specification queries run against notes.
 */
package com.syvilin.note.search.finder;

import com.syvilin.common.ui.ResourceFinder;
import com.syvilin.note.entity.NoteEntity;
import com.syvilin.note.repository.NoteRepo;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Service;

/**
 * Search by Note using specifications.
 */
@Service
public class NoteResourceFinder extends ResourceFinder<NoteEntity> {

    private final NoteRepo repo;

    /**
     * Returns the injected repository itself, which works because NoteRepo extends
     * JpaSpecificationExecutor.
     */
    @Override
    protected JpaSpecificationExecutor<NoteEntity> getJpaSpecificationExecutor() {
        return repo;
    }

    public NoteResourceFinder(NoteRepo repo) {
        this.repo = repo;
    }
}
