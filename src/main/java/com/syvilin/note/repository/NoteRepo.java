package com.syvilin.note.repository;

import com.syvilin.note.entity.NoteEntity;

import java.util.UUID;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

/**
 * Interface for Note Repository.
 */
public interface NoteRepo
        extends JpaRepository<NoteEntity, UUID>, JpaSpecificationExecutor<NoteEntity> {
}
