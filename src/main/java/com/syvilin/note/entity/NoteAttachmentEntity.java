package com.syvilin.note.entity;

import java.io.Serializable;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import com.fasterxml.jackson.annotation.JsonIgnore;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.envers.Audited;

/**
 * A file attached to a note. It is audited with Envers, and the builder allows creation by field.
 */
@Entity
@Audited
@Table(name = "note_attachment")
public class NoteAttachmentEntity implements Serializable {

    @Id
    @GeneratedValue(generator="UUID")
    @GenericGenerator(name="UUID", strategy = "org.hibernate.id.UUIDGenerator")
    private UUID uuid;

    /**
     * Owning side of NoteEntity.attachments: this field writes the link, and the note service sets
     * it on each attachment that it stores. Left out of JSON, so a note and its attachments don't
     * write each other without end.
     */
    @JsonIgnore
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "NOTE_ID")
    private NoteEntity note;

    @Column(columnDefinition = "text")
    private String attachmentType;

    /**
     * Only the path is stored; the file content is kept elsewhere.
     */
    private String canonicalFilePath;

    private UUID attachmentUUID;



    @lombok.Generated
    @java.lang.SuppressWarnings("all")
    public static NoteAttachmentEntityBuilder builder() {
        return new NoteAttachmentEntityBuilder();
    }

    @lombok.Generated
    @java.lang.SuppressWarnings("all")
    public UUID getUuid() {
        return uuid;
    }

    @lombok.Generated
    @java.lang.SuppressWarnings("all")
    public NoteEntity getNote() {
        return note;
    }

    @lombok.Generated
    @java.lang.SuppressWarnings("all")
    public String getAttachmentType() {
        return attachmentType;
    }

    @lombok.Generated
    @java.lang.SuppressWarnings("all")
    public String getCanonicalFilePath() {
        return canonicalFilePath;
    }

    @lombok.Generated
    @java.lang.SuppressWarnings("all")
    public UUID getAttachmentUUID() {
        return attachmentUUID;
    }

    @lombok.Generated
    @java.lang.SuppressWarnings("all")
    public void setUuid(final UUID uuid) {
        this.uuid = uuid;
    }

    @lombok.Generated
    @java.lang.SuppressWarnings("all")
    public void setNote(final NoteEntity note) {
        this.note = note;
    }

    @lombok.Generated
    @java.lang.SuppressWarnings("all")
    public void setAttachmentType(final String attachmentType) {
        this.attachmentType = attachmentType;
    }

    @lombok.Generated
    @java.lang.SuppressWarnings("all")
    public void setCanonicalFilePath(final String canonicalFilePath) {
        this.canonicalFilePath = canonicalFilePath;
    }

    @lombok.Generated
    @java.lang.SuppressWarnings("all")
    public void setAttachmentUUID(final UUID attachmentUUID) {
        this.attachmentUUID = attachmentUUID;
    }

    @lombok.Generated
    @java.lang.SuppressWarnings("all")
    public NoteAttachmentEntity() {
    }

    @lombok.Generated
    @java.lang.SuppressWarnings("all")
    public NoteAttachmentEntity(final UUID uuid, final NoteEntity note, final String attachmentType, final String canonicalFilePath, final UUID attachmentUUID) {
        this.uuid = uuid;
        this.note = note;
        this.attachmentType = attachmentType;
        this.canonicalFilePath = canonicalFilePath;
        this.attachmentUUID = attachmentUUID;
    }

    @lombok.Generated
    @java.lang.SuppressWarnings("all")
    public static class NoteAttachmentEntityBuilder {
        @lombok.Generated
        @java.lang.SuppressWarnings("all")
        private UUID uuid;
        @lombok.Generated
        @java.lang.SuppressWarnings("all")
        private NoteEntity note;
        @lombok.Generated
        @java.lang.SuppressWarnings("all")
        private String attachmentType;
        @lombok.Generated
        @java.lang.SuppressWarnings("all")
        private String canonicalFilePath;
        @lombok.Generated
        @java.lang.SuppressWarnings("all")
        private UUID attachmentUUID;

        @lombok.Generated
        @java.lang.SuppressWarnings("all")
        NoteAttachmentEntityBuilder() {
        }

        @lombok.Generated
        @java.lang.SuppressWarnings("all")
        public NoteAttachmentEntityBuilder uuid(final UUID uuid) {
            this.uuid = uuid;
            return this;
        }

        @lombok.Generated
        @java.lang.SuppressWarnings("all")
        public NoteAttachmentEntityBuilder note(final NoteEntity note) {
            this.note = note;
            return this;
        }

        @lombok.Generated
        @java.lang.SuppressWarnings("all")
        public NoteAttachmentEntityBuilder attachmentType(final String attachmentType) {
            this.attachmentType = attachmentType;
            return this;
        }

        @lombok.Generated
        @java.lang.SuppressWarnings("all")
        public NoteAttachmentEntityBuilder canonicalFilePath(final String canonicalFilePath) {
            this.canonicalFilePath = canonicalFilePath;
            return this;
        }

        @lombok.Generated
        @java.lang.SuppressWarnings("all")
        public NoteAttachmentEntityBuilder attachmentUUID(final UUID attachmentUUID) {
            this.attachmentUUID = attachmentUUID;
            return this;
        }

        @lombok.Generated
        @java.lang.SuppressWarnings("all")
        public NoteAttachmentEntity build() {
            return new NoteAttachmentEntity(uuid, note, attachmentType, canonicalFilePath, attachmentUUID);
        }

        @Override
        @lombok.Generated
        @java.lang.SuppressWarnings("all")
        public String toString() {
            return "NoteAttachmentEntity.NoteAttachmentEntityBuilder(uuid=" + uuid + ", note=" + note + ", attachmentType=" + attachmentType + ", canonicalFilePath=" + canonicalFilePath + ", attachmentUUID=" + attachmentUUID + ")";
        }
    }
}
