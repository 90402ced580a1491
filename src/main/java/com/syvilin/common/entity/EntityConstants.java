/*
 * Builds the not-found message text, such as "Note <uuid> not found", from an entity name and
 * UUID.
 */
package com.syvilin.common.entity;

import java.text.MessageFormat;
import java.util.UUID;

public final class EntityConstants {

    private EntityConstants() {
    }

    public static String getEntityNotFoundMessage(String entityName, UUID uuid) {
        return MessageFormat.format("{0} {1} not found", entityName, uuid);
    }
}
