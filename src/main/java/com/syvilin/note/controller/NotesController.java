/*
 * Serves REST endpoints under /api/v1/notes for listing, creating, patching and deleting notes.
 * Listing builds a NoteSpecification from the request's attachment and association filters and
 * hands it, with paging and sorting, to NoteResourceFinder, then wraps the page in a
 * DataTableResponse. The write endpoints pass request fields straight to NoteService and return
 * its result with status 200. Both collaborators arrive through the constructor.
 */
package com.syvilin.note.controller;

import com.syvilin.common.rest.DataTableResponse;
import com.syvilin.common.ui.SimplifiedPage;
import com.syvilin.note.controller.model.NoteDataTableRequest;
import com.syvilin.note.controller.model.NoteRequest;
import com.syvilin.note.entity.NoteEntity;
import com.syvilin.note.search.finder.NoteResourceFinder;
import com.syvilin.note.search.specification.NoteSpecification;
import com.syvilin.note.service.NoteService;

import java.util.UUID;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(path = "/api/v1/notes")
public class NotesController {

    private static final Logger log = LoggerFactory.getLogger(NotesController.class);
    private final NoteService noteService;
    private final NoteResourceFinder resourceFinder;

    @GetMapping
    @ResponseBody
    public DataTableResponse<NoteEntity> getNoteDataTable(@Valid NoteDataTableRequest dtRequest) {
        NoteSpecification.NoteSpecificationBuilder builder = NoteSpecification.builder();
        builder.attachments(dtRequest.getAttachments());
        builder.associations(dtRequest.getAssociations());
        // The page, length and sort values come from the inherited request fields and are
        // forwarded as given.
        SimplifiedPage<NoteEntity> resources = resourceFinder.findResources(builder.build().specification(), dtRequest.getPage(), dtRequest.getLength(), dtRequest.getSortColumn(),
                dtRequest.getSortDirection());
        // The same total is passed for both count arguments, and the request's draw value is
        // echoed back so the client table can match this reply to its request.
        return new DataTableResponse<>(resources.getTotalRecords(), resources.getTotalRecords(), dtRequest.getDraw(), resources.getElements());
    }

    @PostMapping
    @ResponseBody
    public ResponseEntity<NoteEntity> createNote(@RequestBody final NoteRequest request) {
        // The body binds to NoteRequest, and its note text, attachment set and association set
        // reach addNote unchanged.
        return ResponseEntity.ok(noteService.addNote(request.getAttachments(), request.getAssociations(), request.getNote(), "TODO"));
    }

    @PatchMapping(path = "/{uuid}")
    public ResponseEntity<NoteEntity> updateNote(@PathVariable("uuid") final UUID uuid, @RequestBody NoteRequest request) {
        // Any runtime exception from the service is mapped to an error status by
        // RestResponseEntityExceptionHandler rather than returned here.
        return ResponseEntity.ok(noteService.updateNote(uuid, request.getAttachments(), request.getAssociations(), request.getNote(), "TODO"));
    }

    @DeleteMapping(path = "/{uuid}")
    @ResponseBody
    public ResponseEntity<String> deleteNote(@PathVariable("uuid") final UUID uuid) {
        // The service's string becomes the 200 body, while an EmptyResultDataAccessException from
        // it becomes a 404 through the exception handler.
        return ResponseEntity.ok(noteService.delete(uuid));
    }

    /**
     * Because this is the only constructor, Spring injects both collaborators without an
     * annotation.
     */
    public NotesController(final NoteService noteService, final NoteResourceFinder resourceFinder) {
        this.noteService = noteService;
        this.resourceFinder = resourceFinder;
    }
}
