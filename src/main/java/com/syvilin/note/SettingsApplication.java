/*
 * Starts the Spring Boot application, whose component scan from this package finds the controller
 * and exception handler.
 */
package com.syvilin.note;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class SettingsApplication {
    public static void main(String[] args) {
        SpringApplication.run(SettingsApplication.class, args);
    }
}
