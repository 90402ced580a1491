/*
 * Maps a note row with a short type, free text, and associations and attachments that are saved,
 * deleted and loaded with it, and Envers records its revisions. The Spring Data auditing listener
 * or the setters supply the user names. The entity's own insert and update callbacks set the
 * timestamps as well. setCreatedBy copies the creator into lastModifiedBy when that is empty, so
 * one call fills both non-null user columns.
 */
package com.syvilin.note.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import org.apache.commons.lang3.StringUtils;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.envers.Audited;
import org.springframework.data.annotation.CreatedBy;
import org.springframework.data.annotation.CreatedDate;
import org.springframework.data.annotation.LastModifiedBy;
import org.springframework.data.annotation.LastModifiedDate;
import org.springframework.data.jpa.domain.support.AuditingEntityListener;

@Entity
@Audited
@Table(name = "note")
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
@EntityListeners(AuditingEntityListener.class)
public class NoteEntity implements Serializable {

    @Id
    @GeneratedValue(generator="UUID")
    @GenericGenerator(name="UUID", strategy = "org.hibernate.id.UUIDGenerator")
    private UUID uuid;

    /**
     * The column definition limits the type to 20 characters.
     */
    @Column(columnDefinition = "varchar(20)")
    private String type;

    @Column(columnDefinition = "text")
    private String note;

    /**
     * Inverse side: each child's note field writes the link. Saves and deletes cascade to the
     * children, and a child taken out of its set is deleted. Eager loading pulls every
     * association whenever a note loads.
     */
    @OneToMany(fetch = FetchType.EAGER, mappedBy = "note", cascade = CascadeType.ALL, orphanRemoval = true)
    private Set<NoteAssociationEntity> associations = new HashSet<>();

    /**
     * Mapped like associations: each attachment's note field writes the link, and an attachment
     * removed from this set is deleted.
     */
    @OneToMany(fetch = FetchType.EAGER, mappedBy = "note", cascade = CascadeType.ALL, orphanRemoval = true)
    private Set<NoteAttachmentEntity> attachments = new HashSet<>();

    @CreatedBy
    @Column(nullable = false)
    private String createdBy;

    /**
     * The auditing listener fills this first, and prePersist then overwrites it, because JPA runs
     * entity-listener callbacks before the entity's own.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(nullable = false)
    @CreatedDate
    private Date createdAt;

    @Column(nullable = false)
    @LastModifiedBy
    private String lastModifiedBy;

    @LastModifiedDate
    @Temporal(TemporalType.TIMESTAMP)
    @Column(nullable = false)
    private Date lastModifiedAt;

    @PrePersist
    public void prePersist() {
        // Both fields get one Date instance, so a new note starts with equal created and modified
        // times.
        createdAt = lastModifiedAt = new Date();
    }

    @PreUpdate
    public void preUpdate() {
        // createdAt is left unchanged, and this runs only when a flush finds the note changed.
        lastModifiedAt = new Date();
    }

    // Also fills lastModifiedBy when it is still empty
    public void setCreatedBy(String createdBy){
        this.createdBy = createdBy;

        // isEmpty is true for null and "", so setCreatedBy("u1") on a new note sets lastModifiedBy
        // to u1, and a later setCreatedBy("u2") leaves it as u1.
        if(StringUtils.isEmpty(lastModifiedBy)){
            lastModifiedBy = createdBy;
        }
    }
}
