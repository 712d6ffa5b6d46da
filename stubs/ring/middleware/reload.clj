;; Stand-in for ring-devel's ring.middleware.reload, which no registry reachable here serves.
;; It holds only wrap-reload with one argument, the handler.
(ns ring.middleware.reload
  (:require [clojure.java.io :as io])
  (:import [java.io PushbackReader]))

(defn- file-ns
  "The namespace named by the ns form at the top of a .clj file."
  [file]
  (with-open [r (PushbackReader. (io/reader file))]
    (second (read r))))

(defn wrap-reload
  "Before each request, reloads every namespace whose .clj file under src changed
  since the last request, then calls handler."
  [handler]
  (let [last-request (atom (System/currentTimeMillis))]
    (fn [request]
      (let [now (System/currentTimeMillis)
            since (first (reset-vals! last-request now))]
        (doseq [file (file-seq (io/file "src"))
                :when (and (.endsWith (.getName file) ".clj") (> (.lastModified file) since))]
          (require (file-ns file) :reload))
        (handler request)))))
