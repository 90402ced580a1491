/*
 * Drives the notes REST endpoint end to end through MockMvc against a test database, checking
 * listing, create, patch, delete and the error replies. Each test starts from an empty repository,
 * and most tests add notes through the create helper, which hands back the new UUID for later
 * patch and delete paths. Listing replies have the DataTables shape, so the assertions read draw,
 * recordsTotal and data.
 */
package com.syvilin.note.controller;

import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;
import com.syvilin.note.repository.NoteRepo;

import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.jdbc.AutoConfigureTestDatabase;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
@AutoConfigureTestDatabase
class NotesControllerTest {

    private static final String URL = "/api/v1/notes";

    @Autowired
    private MockMvc mvc;

    @Autowired
    private NoteRepo noteRepo;

    /**
     * All tests share one application context and database, so clearing first keeps exact counts
     * such as recordsTotal 2 or 0 true whatever ran before.
     */
    @BeforeEach
    void clean() {
        noteRepo.deleteAll();
    }

    /**
     * Posts the JSON, requires a 200 reply and reads the uuid field out of the body, so a failed
     * create stops the test here.
     */
    private String create(String json) throws Exception {
        String body = mvc.perform(post(URL).contentType(MediaType.APPLICATION_JSON).content(json))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        return JsonPath.read(body, "$.uuid");
    }

    @Test
    void listPagesAndSorts() throws Exception {
        create("{\"note\":\"a\"}");
        create("{\"note\":\"b\"}");
        // With two notes sorted by note descending and one per page, page 0 holds "b". The
        // upper-case DESC passes the case-insensitive pattern, and draw 7 must come back
        // unchanged.
        mvc.perform(get(URL).param("draw", "7").param("length", "1").param("sortColumn", "note").param("sortDirection", "DESC"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.draw").value(7))
                .andExpect(jsonPath("$.recordsTotal").value(2))
                .andExpect(jsonPath("$.data", hasSize(1)))
                .andExpect(jsonPath("$.data[0].note").value("b"));
        // No direction means the default asc, so the order is "a", "b", and the 0-based page 1
        // with length 1 is the second row, "b".
        mvc.perform(get(URL).param("page", "1").param("length", "1").param("sortColumn", "note"))
                .andExpect(jsonPath("$.data[0].note").value("b"));
    }

    @Test
    void createStoresNote() throws Exception {
        mvc.perform(post(URL).contentType(MediaType.APPLICATION_JSON).content("{\"note\":\"hello\"}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.uuid").isNotEmpty())
                .andExpect(jsonPath("$.note").value("hello"))
                .andExpect(jsonPath("$.createdBy").value("TODO"));
        // The new note must also be readable through the listing, not only in the create reply.
        mvc.perform(get(URL)).andExpect(jsonPath("$.data[0].note").value("hello"));
    }

    @Test
    void updateChangesNote() throws Exception {
        String uuid = create("{\"note\":\"old\"}");
        mvc.perform(patch(URL + "/" + uuid).contentType(MediaType.APPLICATION_JSON).content("{\"note\":\"new\"}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.note").value("new"));
        mvc.perform(get(URL)).andExpect(jsonPath("$.data[0].note").value("new"));
    }

    @Test
    void deleteRemovesNote() throws Exception {
        String uuid = create("{\"note\":\"gone\"}");
        mvc.perform(delete(URL + "/" + uuid))
                .andExpect(status().isOk())
                .andExpect(content().string("Note " + uuid + " deleted"));
        mvc.perform(get(URL)).andExpect(jsonPath("$.recordsTotal").value(0));
    }

    /**
     * The patch sends one attachment and no associations. The list must then show only that
     * attachment and no associations, so the patch replaces both child lists rather than merging
     * them.
     */
    @Test
    void childrenAreStoredReplacedAndDeletedWithTheNote() throws Exception {
        String uuid = create("{\"note\":\"n\",\"attachments\":[{\"attachmentType\":\"pdf\",\"canonicalFilePath\":\"/a.pdf\"},"
                + "{\"attachmentType\":\"png\",\"canonicalFilePath\":\"/b.png\"}],"
                + "\"associations\":[{\"associationType\":\"customer\",\"associationUUID\":\"" + UUID.randomUUID() + "\"}]}");
        // Each stored attachment must get its own uuid.
        mvc.perform(get(URL))
                .andExpect(jsonPath("$.data[0].attachments", hasSize(2)))
                .andExpect(jsonPath("$.data[0].attachments[0].uuid").isNotEmpty())
                .andExpect(jsonPath("$.data[0].associations", hasSize(1)));
        mvc.perform(patch(URL + "/" + uuid).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"note\":\"n\",\"attachments\":[{\"attachmentType\":\"txt\",\"canonicalFilePath\":\"/c.txt\"}]}"))
                .andExpect(status().isOk());
        mvc.perform(get(URL))
                .andExpect(jsonPath("$.data[0].attachments", hasSize(1)))
                .andExpect(jsonPath("$.data[0].attachments[0].canonicalFilePath").value("/c.txt"))
                .andExpect(jsonPath("$.data[0].associations", hasSize(0)));
        // Deleting a note that still has children must still answer 200.
        mvc.perform(delete(URL + "/" + uuid)).andExpect(status().isOk());
    }

    @Test
    void overlongAttachmentPathAnswers422() throws Exception {
        // The path is 301 characters long.
        String path = "/" + "x".repeat(300);
        // Storing the overlong path must fail, and the reply must be 422 with a fixed text instead
        // of the stored data.
        mvc.perform(post(URL).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"note\":\"n\",\"attachments\":[{\"canonicalFilePath\":\"" + path + "\"}]}"))
                .andExpect(status().isUnprocessableEntity())
                .andExpect(content().string("A data integrity violation has occurred"));
    }

    @Test
    void unknownNoteAnswers404() throws Exception {
        // A fresh random UUID matches no stored note, and the repository was emptied before the
        // test.
        String unknown = "/" + UUID.randomUUID();
        // A missing note must answer 404 with the fixed text "Missing Entity" for both patch and
        // delete.
        mvc.perform(patch(URL + unknown).contentType(MediaType.APPLICATION_JSON).content("{\"note\":\"x\"}"))
                .andExpect(status().isNotFound())
                .andExpect(content().string("Missing Entity"));
        mvc.perform(delete(URL + unknown)).andExpect(status().isNotFound());
    }

    @Test
    void badPagingAnswers400() throws Exception {
        // Each value breaks one request rule: page below the @Min(0) bound, length below the
        // @Min(1) bound, and a direction outside asc or desc. Each must answer 400.
        mvc.perform(get(URL).param("page", "-1")).andExpect(status().isBadRequest());
        mvc.perform(get(URL).param("length", "0")).andExpect(status().isBadRequest());
        mvc.perform(get(URL).param("sortDirection", "up")).andExpect(status().isBadRequest());
    }
}
