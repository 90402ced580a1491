/*
 * Binds the query for the notes list. Paging, sorting and draw come from CommonDataTableRequest,
 * and this subclass adds the attachment and association filters that the controller feeds into
 * NoteSpecification.
 */
package com.syvilin.note.controller.model;

import com.syvilin.common.rest.CommonDataTableRequest;
import com.syvilin.note.entity.NoteAssociationEntity;
import com.syvilin.note.entity.NoteAttachmentEntity;

import java.util.Collection;

public class NoteDataTableRequest extends CommonDataTableRequest {
    /**
     * Stays null when the client sends no such filter and is passed to the specification builder
     * as is.
     */
    private Collection<NoteAttachmentEntity> attachments;
    private Collection<NoteAssociationEntity> associations;

    public Collection<NoteAttachmentEntity> getAttachments() {
        return attachments;
    }

    public Collection<NoteAssociationEntity> getAssociations() {
        return associations;
    }

    public void setAttachments(final Collection<NoteAttachmentEntity> attachments) {
        this.attachments = attachments;
    }

    public void setAssociations(final Collection<NoteAssociationEntity> associations) {
        this.associations = associations;
    }
}
