/*
 * Wraps an Amazon S3 client for reading, writing, listing and deleting objects in one configured
 * bucket, with every key placed under a host folder prefix. Settings are read from
 * PropertyProvider when the class loads and when an instance is built, and get() hands out one
 * shared, lazily created instance. Lookups by file name template go through getKeysSupplier, which
 * lists a folder through getAllObjectSummaries, newest first, and filters the keys with a regex
 * built from the template. getKeys repeats that lookup through RetryService, and getKey takes the
 * first match. keyFrom and localPathFrom both build paths through buildPath, which normalizes each
 * part and adds the prefix only once.
 */
package com.belvodex.ipb.eisa.utils.clients;

import com.amazonaws.SdkBaseException;
import com.amazonaws.SdkClientException;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.client.builder.AwsClientBuilder.EndpointConfiguration;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;
import com.amazonaws.services.s3.model.ObjectListing;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.S3Object;
import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.belvodex.ipb.eisa.utils.RetryService;
import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.exceptions.IstfException;
import com.github.rholder.retry.StopStrategies;
import com.github.rholder.retry.WaitStrategies;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AmazonWSS3Client {
    private static final Logger LOGGER = LoggerFactory.getLogger(AmazonWSS3Client.class);
    /**
     * Resolved once at class load; Regions.fromName throws IllegalArgumentException for an unknown
     * name, and that fails class initialization.
     */
    private static final Regions region = Regions.fromName(PropertyProvider.getProperty("aws.s3.region", "us-east-1"));
    /**
     * Prefix for every key. Without aws.s3.folder.path it is the part of app.host before the first
     * dot, e.g. a host of "abc.def" gives "abc".
     */
    private static final String HOST_FOLDER_PATH = PropertyProvider.getProperty("aws.s3.folder.path", StringUtils.substringBefore(PropertyProvider.getProperty("app.host"), "."));

    private AmazonS3 s3;
    /**
     * These fields are read from properties each time an instance is created, before the
     * constructor body runs, which is why the constructor can use them.
     */
    private String accessKey = PropertyProvider.getProperty("aws.s3.accessKey");
    private String secretKey = PropertyProvider.getProperty("aws.s3.secretKey");
    private String bucket = PropertyProvider.getProperty("aws.s3.bucket");
    private boolean useServerSideEncryption = PropertyProvider.getProperty("aws.s3.useServerSideEncryption", false);
    private String endpoint = PropertyProvider.getProperty("aws.s3.endpoint");

    /**
     * Builds the S3 client from the key pair read above. Changing the keys through their setters
     * later does not rebuild the client; only setS3 replaces it. Path-style access and disabled
     * chunked encoding apply whether the client targets the region or a custom endpoint.
     */
    public AmazonWSS3Client() {
        AWSCredentials credentials = new BasicAWSCredentials(accessKey, secretKey);
        AmazonS3ClientBuilder builder = AmazonS3ClientBuilder.standard()
                .withCredentials(new AWSStaticCredentialsProvider(credentials));
        // aws.s3.endpoint points the client at another S3 server (e.g. one on this machine) in the region
        s3 = (endpoint == null ? builder.withRegion(region)
                : builder.withEndpointConfiguration(new EndpointConfiguration(endpoint, region.getName())))
                .withPathStyleAccessEnabled(true)
                .withChunkedEncodingDisabled(true)
                .build();
    }

    /**
     * The first call initializes InstanceHolder, so the client is built once, under the JVM's
     * class-initialization locking.
     */
    public static AmazonWSS3Client get() {
        return AmazonWSS3Client.InstanceHolder.HOLDER_INSTANCE;
    }

    public AmazonS3 getS3() {
        return s3;
    }

    public void setS3(AmazonS3 s3) {
        this.s3 = s3;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public boolean isUseServerSideEncryption() {
        return useServerSideEncryption;
    }

    public void setUseServerSideEncryption(boolean useServerSideEncryption) {
        this.useServerSideEncryption = useServerSideEncryption;
    }

    public String getHostFolderPath() {
        return HOST_FOLDER_PATH;
    }

    /**
     * Resolves the template to a single key through getKey, which takes the newest match and
     * retries the listing, before reading.
     */
    public InputStream readFile(String folderPath, String fileNameTemplate) {
        return readFile(getKey(folderPath, fileNameTemplate));
    }

    /**
     * Accepts a key with or without the host prefix. The returned content stream reads from the
     * open object, and the caller is responsible for closing it. SDK client and service errors,
     * including a missing key, are rethrown as IstfException naming the key and bucket.
     */
    public InputStream readFile(String key) {
        key = keyFrom(key);
        LOGGER.info("Reading [{}] file from AWS S3, Bucket={}", key, bucket);
        try {
            S3Object s3Object = s3.getObject(bucket, key);
            return s3Object.getObjectContent();

        } catch (SdkClientException e) {
            throw new IstfException(String.format("Reading of [%1$s] file has been failed from AWS S3, Bucket=%2$s", key, bucket), e);
        }
    }

    public String getFileContent(String folderPath, String fileNameTemplate) {
        return getFileContent(getKey(folderPath, fileNameTemplate));
    }

    /**
     * Reads the whole object into a string. Unlike readFile, this method does not wrap SDK
     * exceptions; they reach the caller unchanged.
     */
    public String getFileContent(String key) {
        key = keyFrom(key);
        LOGGER.info("Getting content of [{}] file from AWS S3, Bucket={}", key, bucket);
        return getS3().getObjectAsString(getBucket(), key);
    }

    /**
     * Streams a local file into destFolderPath under its own name, passing its exact length and a
     * text/plain content type. Try-with-resources closes the input stream whether or not the
     * upload succeeds.
     */
    public String uploadFile(String destFolderPath, File fileToUpload) {
        try (InputStream is = new FileInputStream(fileToUpload)) {
            return createFile(destFolderPath, fileToUpload.getName(), is, fileToUpload.length(), "text/plain");

        } catch (IOException e) {
            throw new IstfException(String.format("Unable to upload [%1$s] file to [%2$s] AWS S3 destination folder", fileToUpload.getAbsolutePath(), keyFrom(destFolderPath)), e);
        }
    }

    /**
     * Leaves the content length unset, so the SDK has to work it out from the stream itself.
     */
    public String createFile(String destFolderPath, String fileName, InputStream inputStream) {
        return createFile(destFolderPath, fileName, inputStream, null, "text/plain");
    }

    /**
     * Writes or overwrites the object at the prefixed key and returns that key, ready for readFile
     * or deleteFile. The last-modified value is the local time of the call. AES-256 server-side
     * encryption is requested only when useServerSideEncryption is set.
     */
    public String createFile(String destFolderPath, String fileName, InputStream inputStream,
                             Long fileLength, String fileContentType) {
        String key = keyFrom(destFolderPath, fileName);
        LOGGER.info("Creating (or updating if it exist) [{}] file in AWS S3, Bucket={}", key, bucket);
        try {
            ObjectMetadata objectMetadata = new ObjectMetadata();
            objectMetadata.setContentType(fileContentType);
            objectMetadata.setLastModified(new Date());
            if (fileLength != null) {
                objectMetadata.setContentLength(fileLength);
            }
            if (useServerSideEncryption) {
                objectMetadata.setSSEAlgorithm(ObjectMetadata.AES_256_SERVER_SIDE_ENCRYPTION);
            }

            s3.putObject(bucket, key, inputStream, objectMetadata);
            return key;

        } catch (SdkClientException e) {
            throw new IstfException(String.format("Unable to create/update [%1$s] file in AWS S3, Bucket=%2$s", key, bucket), e);
        }
    }

    /**
     * Finds the newest key matching the template and writes it into destFolderPath under the key's
     * last path segment, overwriting any existing local file. localPathFrom strips unsupported
     * characters from that name but not from destFolderPath itself.
     */
    public File downloadFile(String sourceFolderPath, String destFolderPath, String fileNameTemplate) {
        String key = getKey(sourceFolderPath, fileNameTemplate);
        File destinationFile = new File(localPathFrom(destFolderPath, FilenameUtils.getName(key)));
        LOGGER.info("Downloading [{}] source file to the [{}] file", key, destinationFile.getAbsolutePath());
        try {
            FileUtils.copyInputStreamToFile(readFile(key), destinationFile);
            return destinationFile;

        } catch (IOException e) {
            throw new IstfException(String.format("Unable to download [%1$s] file from AWS S3, Bucket=%2$s", key, bucket), e);
        }
    }

    /**
     * The first listing is one check with no retries, so an empty folder returns quietly. Only
     * after that does getKeys, which retries, collect the keys, and each key is then deleted in
     * turn.
     */
    public void clearFolder(String folderPath) {
        if (!getKeysSupplier(folderPath, "*").get().isEmpty()) {
            LOGGER.info("Deleting all files from [{}] folder in AWS S3, Bucket={}", folderPath, bucket);
            getKeys(folderPath).forEach(this::deleteFile);
        }
    }

    public void deleteFile(String folderPath, String fileNameTemplate) {
        deleteFile(getKey(folderPath, fileNameTemplate));
    }

    /**
     * Each matching key is deleted in a separate request, so a failure partway through keeps the
     * deletions already made.
     */
    public void deleteFiles(String folderPath, String fileNameTemplate) {
        LOGGER.info("Deleting all files from [{}] folder with [{}] file name template in AWS S3, Bucket={}", folderPath, fileNameTemplate, bucket);
        getKeys(folderPath, fileNameTemplate).forEach(this::deleteFile);
    }

    /**
     * Works with raw or prefixed keys, because keyFrom adds the prefix only when it is missing.
     * Any SDK exception becomes an IstfException.
     */
    public void deleteFile(String key) {
        LOGGER.info("Deleting [{}] file from AWS S3, Bucket={}", key, bucket);
        try {
            s3.deleteObject(bucket, keyFrom(key));

        } catch (SdkBaseException e) {
            throw new IstfException(String.format("Unable to delete [%1$s] file from AWS S3, Bucket=%2$s", key, bucket), e);
        }
    }

    /**
     * Runs a single listing with no retries, so a file that shows up moments later is reported as
     * absent.
     */
    public boolean fileExists(String folderPath, String fileNameTemplate) {
        return !getKeysSupplier(folderPath, fileNameTemplate).get().isEmpty();
    }

    /**
     * getAllObjectSummaries sorts newest first and the stream keeps that order, so the key
     * returned is the most recently modified match. No match throws IstfException; several matches
     * only log a warning.
     */
    public String getKey(String folderPath, String fileNameTemplate) {
        List<String> fileKeys = getKeys(folderPath, fileNameTemplate);
        if (fileKeys.isEmpty()) {
            throw new IstfException(String.format("There are no keys with [%1$s] file name template in AWS S3, Bucket=%2$s", keyFrom(folderPath, fileNameTemplate), bucket));
        } else if (fileKeys.size() > 1) {
            LOGGER.warn("More than one ({} keys) were found by [{}] file name template in AWS S3: {}. First one from list will be used", fileKeys.size(), keyFrom(folderPath, fileNameTemplate), fileKeys);
        }
        return fileKeys.get(0);
    }

    /**
     * Adds the prefix before getKeys adds it again; buildPath finds the prefix already in place
     * and does not double it.
     */
    public List<String> getKeys(String folderPath) {
        return getKeys(keyFrom(folderPath), "*");
    }

    /**
     * Passes RetryService a supplier that lists afresh, a non-empty check on its result, a limit
     * of five attempts and a fixed two-second wait between attempts.
     */
    public List<String> getKeys(String folderPath, String fileNameTemplate) {
        Predicate<List<String>> keysListNotEmpty = keysList -> !keysList.isEmpty();
        return RetryService.run(keysListNotEmpty, getKeysSupplier(folderPath, fileNameTemplate),
                StopStrategies.stopAfterAttempt(5), WaitStrategies.fixedWait(2, TimeUnit.SECONDS));
    }

    /**
     * The trailing "/" limits the listing to that folder, e.g. prefix "abc/in/" does not match
     * "abc/inbox/x". Listings come in pages, so the loop keeps fetching batches while the result
     * is truncated and appends each batch to the first list. The combined list is then sorted by
     * last-modified time, newest first.
     */
    public List<S3ObjectSummary> getAllObjectSummaries(String folderPath) {
        String key = StringUtils.appendIfMissing(keyFrom(folderPath), "/");
        LOGGER.debug("Collecting all S3ObjectSummary objects with [{}] prefix from AWS S3, Bucket={}", key, bucket);
        List<S3ObjectSummary> summaries;
        try {
            ObjectListing listing = getS3().listObjects(getBucket(), key);
            summaries = listing.getObjectSummaries();
            while (listing.isTruncated()) {
                listing = getS3().listNextBatchOfObjects(listing);
                summaries.addAll(listing.getObjectSummaries());
            }
        } catch (SdkBaseException e) {
            throw new IstfException(String.format("Collecting S3ObjectSummary objects with [%1$s] prefix has been failed from AWS S3, Bucket=%2$s",
                    key, bucket), e);
        }
        summaries.sort(Comparator.comparing(S3ObjectSummary::getLastModified).reversed());
        return summaries;
    }

    protected Supplier<List<String>> getKeysSupplier(String folderPath, String fileNameTemplate) {
        fileNameTemplate = "*".equals(fileNameTemplate) ? ".*" : fileNameTemplate;
        // Each "*" not already preceded by a dot becomes ".*", e.g. "report_*.csv" becomes
        // "report_.*.csv". Any other dots stay regex wildcards. asPredicate
        // uses find(), so the pattern may match anywhere in the full key, folder prefix included.
        Pattern fileNamePattern = Pattern.compile(fileNameTemplate.replaceAll("(?<!\\.)\\*", ".*"));
        // The pattern is compiled once, but every get() lists S3 again, so each retry attempt sees
        // objects added since the previous attempt.
        return () -> getAllObjectSummaries(keyFrom(folderPath)).stream()
                .map(S3ObjectSummary::getKey)
                .filter(fileNamePattern.asPredicate())
                .collect(Collectors.toList());
    }

    /**
     * Builds an S3 key under HOST_FOLDER_PATH, e.g. with prefix "abc", keyFrom("/in/",
     * "report.csv") gives "abc/in/report.csv".
     */
    protected String keyFrom(String... pathParts) {
        return buildPath(HOST_FOLDER_PATH, false, pathParts);
    }

    protected String localPathFrom(String localDownloadPath, String... pathParts) {
        return buildPath(localDownloadPath, true, pathParts);
    }

    /**
     * Parts are joined with a single "/", and none is added after a part that already ends with
     * one. Tracing ("/in/", "report.csv") with prefix "abc": "/in/" stays "/in/" after normalizing
     * and loses its leading slash to become "in/". It then gets "abc/" in front. Because it ends
     * with "/", no separator follows, so the result is "abc/in/report.csv".
     */
    private String buildPath(String pathPrefix, boolean removeUnsupportedChars, String... pathParts) {
        StringBuilder normalizedPath = new StringBuilder();
        for (int i = 0; i < pathParts.length; i++) {
            // FilenameUtils.normalize returns null for a null part or one that climbs above its
            // root, such as "../x". requireNonNull then throws NullPointerException naming that
            // part.
            String path = Objects.requireNonNull(FilenameUtils.normalize(pathParts[i], true),
                    "Invalid part of path: [" + pathParts[i] + "]");
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            // The prefix goes in front of the first part only, and only when that part does not
            // already start with it as its first segment.
            if (i == 0 && !(path.equals(pathPrefix) || path.startsWith(pathPrefix + "/"))) {
                normalizedPath.append(pathPrefix).append("/");
            }
            // Removes backslash, colon, asterisk, question mark, double quote, angle brackets and
            // pipe, characters that some file systems do not allow in names. This applies only to
            // local paths.
            if (removeUnsupportedChars) {
                path = path.replaceAll("[\\\\:*?\\\"<>|]", "");
            }
            normalizedPath.append(path);
            if (i != (pathParts.length - 1) && !path.endsWith("/")) {
                normalizedPath.append("/");
            }
        }
        return normalizedPath.toString();
    }

    private static class InstanceHolder {
        public static final AmazonWSS3Client HOLDER_INSTANCE = new AmazonWSS3Client();
    }
}
