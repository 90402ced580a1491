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
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.envers.Audited;

/**
 * Links a note to an outside record by type and UUID. Envers keeps a revision history of every
 * change.
 */
@Entity
@Audited
@Table(name = "note_association")
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class NoteAssociationEntity implements Serializable {

    @Id
    @GeneratedValue(generator="UUID")
    @GenericGenerator(name="UUID", strategy = "org.hibernate.id.UUIDGenerator")
    private UUID uuid;

    /**
     * Owning side of NoteEntity.associations; the NOTE_ID column holds the link, which the note
     * service sets on each association that it stores, and the note loads with each association.
     * Left out of JSON, so a note and its associations don't write each other without end.
     */
    @JsonIgnore
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "NOTE_ID")
    private NoteEntity note;

    @Column(columnDefinition = "text")
    private String associationType;

    /**
     * Not a foreign key, so the referenced record is never checked to exist.
     */
    private UUID associationUUID;

}
