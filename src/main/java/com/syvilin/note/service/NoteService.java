/*
 * Declares note writes: creating a note with its attachment and association sets, replacing a
 * note's text and child sets by id, and deleting by id with a text result.
 */
package com.syvilin.note.service;

import com.syvilin.note.entity.NoteAssociationEntity;
import com.syvilin.note.entity.NoteAttachmentEntity;
import com.syvilin.note.entity.NoteEntity;

import java.util.Set;
import java.util.UUID;

/**
 * Service for Note add, update, delete operations.
 */
public interface NoteService {

    NoteEntity addNote(Set<NoteAttachmentEntity> attachments, Set<NoteAssociationEntity> associations, String note, String auditingUserId);

    NoteEntity updateNote(UUID noteUuid, Set<NoteAttachmentEntity> attachments, Set<NoteAssociationEntity> associations, String note, String auditingUserId);

    String delete(UUID noteUuid);

}
