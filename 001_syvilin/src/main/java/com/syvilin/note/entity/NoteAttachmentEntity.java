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

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.envers.Audited;

/**
 * A file attached to a note. It is audited with Envers, and the builder allows creation by field.
 */
@Entity
@Audited
@Table(name = "note_attachment")
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class NoteAttachmentEntity implements Serializable {

    @Id
    @GeneratedValue(generator="UUID")
    @GenericGenerator(name="UUID", strategy = "org.hibernate.id.UUIDGenerator")
    private UUID uuid;

    /**
     * Owning side of NoteEntity.attachments. Setting this field, not adding to the note's set, is
     * what persists the link.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "NOTE_ID")
    private NoteEntity note;

    @Column(columnDefinition = "text")
    private String attachmentType;

    /**
     * Only the path is stored; the file content is kept elsewhere.
     */
    private String canonicalFilePath;

}
