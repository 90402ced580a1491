/*
 * Carries the body for creating or updating a note: the note text plus attachment and association
 * sets, each passed by the controller straight to NoteService.
 */
package com.syvilin.note.controller.model;

import com.syvilin.note.entity.NoteAssociationEntity;
import com.syvilin.note.entity.NoteAttachmentEntity;

import java.util.Set;

public class NoteRequest {
    private String note;
    /**
     * Because these are sets, entries equal by the entities' equals and hashCode collapse into one
     * during binding, and fields missing from the body stay null.
     */
    private Set<NoteAttachmentEntity> attachments;
    private Set<NoteAssociationEntity> associations;

    public String getNote() {
        return note;
    }

    public Set<NoteAttachmentEntity> getAttachments() {
        return attachments;
    }

    public Set<NoteAssociationEntity> getAssociations() {
        return associations;
    }

    public void setNote(final String note) {
        this.note = note;
    }

    public void setAttachments(final Set<NoteAttachmentEntity> attachments) {
        this.attachments = attachments;
    }

    public void setAssociations(final Set<NoteAssociationEntity> associations) {
        this.associations = associations;
    }
}
