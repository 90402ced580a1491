/*
 * An empty Spring configuration class, which defines no beans of its own.
 */
package com.syvilin.note.config;

import org.springframework.context.annotation.Configuration;

@Configuration
public class NoteConfiguration {

}
