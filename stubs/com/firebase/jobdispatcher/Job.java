// Stand-in for the job dispatcher's job and its builder (not served).
package com.firebase.jobdispatcher;

/**
 * Keeps only the service class and tag: no trigger, constraints or other job settings.
 */
public class Job {
    final Class<?> service;
    final String tag;

    Job(Class<?> service, String tag) {
        this.service = service;
        this.tag = tag;
    }

    public static class Builder {
        private Class<?> service;
        private String tag;

        public Builder a(Class<? extends s> service) {
            this.service = service;
            return this;
        }

        public Builder a(String tag) {
            this.tag = tag;
            return this;
        }

        public Job j() {
            return new Job(service, tag);
        }
    }
}
