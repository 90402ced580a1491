/*
 * Implements note writes over NoteRepo, with each public call in one transaction because of the
 * class-level @Transactional. Creation and update both point each supplied attachment and
 * association at the note before saving. Update swaps in the new child sets through
 * replaceChildren. The auditing user id goes to createdBy on add and to lastModifiedBy on update.
 */
package com.syvilin.note.service.impl;

import com.syvilin.common.entity.EntityConstants;
import com.syvilin.common.exception.ItemNotFoundException;
import com.syvilin.note.entity.NoteAssociationEntity;
import com.syvilin.note.entity.NoteAttachmentEntity;
import com.syvilin.note.entity.NoteEntity;
import com.syvilin.note.repository.NoteRepo;
import com.syvilin.note.service.NoteService;

import java.text.MessageFormat;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class NoteServiceImpl implements NoteService {

    private final NoteRepo noteRepository;

    @Override
    public NoteEntity addNote(Set<NoteAttachmentEntity> attachments, Set<NoteAssociationEntity> associations, String note, String auditingUserId) {
        NoteEntity noteEntity = NoteEntity.builder().attachments(attachments).associations(associations).note(note).build();
        noteEntity.setCreatedBy(auditingUserId);
        // Children get the back-reference to this note before the save, so they are stored
        // pointing at it; a null set is skipped.
        if (attachments != null) attachments.forEach(attachment -> attachment.setNote(noteEntity));
        if (associations != null) associations.forEach(association -> association.setNote(noteEntity));
        return noteRepository.save(noteEntity);
    }


    @Override
    public String delete(UUID noteUuid) {
        noteRepository.deleteById(noteUuid);
        // MessageFormat inserts the id's toString form, giving "Note <id> deleted".
        return MessageFormat.format("Note {0} deleted", noteUuid);
    }

    @Override
    public NoteEntity updateNote(UUID uuid, Set<NoteAttachmentEntity> attachments, Set<NoteAssociationEntity> associations, String note, String auditingUserId) {
        // An unknown id throws ItemNotFoundException before any field is changed.
        NoteEntity noteEntity = noteRepository.findById(uuid).orElseThrow(
                () -> new ItemNotFoundException(EntityConstants.getEntityNotFoundMessage("Note", uuid))
        );
        noteEntity.setNote(note);
        replaceChildren(noteEntity.getAttachments(), attachments, attachment -> attachment.setNote(noteEntity));
        replaceChildren(noteEntity.getAssociations(), associations, association -> association.setNote(noteEntity));
        // createdBy is left as it was recorded at creation.
        noteEntity.setLastModifiedBy(auditingUserId);
        return noteRepository.save(noteEntity);
    }

    /**
     * Links each given child to the note and puts the given ones in place of the current ones; the
     * note's orphan removal deletes those left out. A null set means none.
     */
    private static <T> void replaceChildren(Set<T> current, Set<T> given, Consumer<T> linkToNote) {
        // Clearing and refilling keeps the collection object the entity already holds, rather than
        // swapping in the caller's set.
        current.clear();
        if (given != null) {
            given.forEach(linkToNote);
            current.addAll(given);
        }
    }

    public NoteServiceImpl(NoteRepo noteRepository) {
        this.noteRepository = noteRepository;
    }
}
