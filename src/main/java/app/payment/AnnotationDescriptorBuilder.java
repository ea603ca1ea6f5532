/*
 * Keeps two untyped slots, primary and secondary, and what they hold depends on which constructor
 * built the instance. Several separate jobs read those slots: building annotation descriptors with
 * typed constant arguments from serialized records, filing predefined method signatures in a
 * registry, starting a server-time REST request, storing a callback result or error in another
 * builder, resolving reflected classes to class descriptors, converting an HTTP response body with
 * Gson, and charging a saved card once a token is ready. Each method casts the slots to the types
 * it needs, so it works only on an instance built by the matching constructor.
 * deserializeAnnotation and resolveArgumentValue call each other for nested annotations, and
 * isValidArgumentValue checks each resolved constant against its parameter type.
 */
package app.payment;

import com.checkout.tokenization.model.TokenDetails;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.ixravel.payment.views.PaymentActivity;

import annotations.AnnotationDescriptorImpl;

import builtins.BuiltInChecks;
import builtins.StandardNames;

import bytes.BufferState;

import cache.EmptyResolverCache;

import callbacks.MapCallbackWrapper;

import classfinder.ClassFinder;

import collections.CollectionUtils;
import collections.EmptyMap;
import collections.IterableUtils;
import collections.MapUtils;

import constants.AnnotationValue;
import constants.ArrayValue;
import constants.ByteValue;
import constants.CharValue;
import constants.ClassLiteralValue;
import constants.ConstantValue;
import constants.EnumValue;
import constants.ErrorValue;
import constants.IntValue;
import constants.LongValue;
import constants.ScalarValue;
import constants.ShortValue;
import constants.StringValue;
import constants.TypedArrayValue;
import constants.UnsignedValue;

import conversion.Converter;

import descriptorimpl.ConstructorDescriptorImpl;
import descriptorimpl.NamedDescriptor;
import descriptorimpl.VariableDescriptor;

import descriptors.ClassDescriptor;
import descriptors.ClassKind;
import descriptors.ClassifierDescriptor;
import descriptors.ConstructorDescriptor;
import descriptors.ModuleDescriptor;
import descriptors.SourceElement;
import descriptors.SourceElements;
import descriptors.ValueParameterDescriptor;

import deserialization.Flags;
import deserialization.NameResolver;

import enhancement.FunctionBuilder;
import enhancement.PredefinedSignature;
import enhancement.TypeQualifiers;

import errors.ErrorTypes;

import flagutil.FlagReader;

import functions.DispatchTarget;

import httpbody.CharsetReader;
import okhttp3.MediaType;
import httpbody.ResponseBody;

import io.ably.lib.types.Callback;
import io.ably.lib.types.ErrorInfo;
import io.ably.lib.types.Param;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javamodel.ClassOrigin;
import javamodel.JavaClassModel;

import javapackages.JavaPackageFragment;
import javapackages.JavaPackageScope;

import javaresolve.ResolverCache;

import lookup.LookupLocation;

import mapping.ValueKindMapping;

import metadata.AnnotationProto;
import metadata.ArgumentProto;
import metadata.ValueKind;
import metadata.ValueProto;

import naming.ClassId;
import naming.Name;
import naming.QualifiedName;

import packages.PackageProvider;

import ranges.IntProgression;
import ranges.IntProgressionIterator;
import ranges.IntRange;

import realtime.RequestExecution;
import realtime.RequestScheduler;
import realtime.RequestTask;

import reflection.ReflectedClass;

import resolution.DescriptorChecks;

import runtime.RuntimeHelpers;

import scopes.MemberScope;

import signaturemapping.DescriptorTransform;
import signaturemapping.MappingContext;
import signaturemapping.MappingEntry;

import signatures.SignatureRegistry;

import state.StateHolder;

import stubs.NotFoundClasses;

import support.ParcelReader;

import kotlin.text.Charsets;

import tuples.Pair;

import types.KotlinType;
import types.SimpleType;

/**
 * Implementing the callback, request and converter interfaces lets one instance act as REST
 * callback, request starter or response converter, depending on what its slots hold.
 */
public final class AnnotationDescriptorBuilder implements Callback, RequestExecution, Converter {
    /**
     * What it holds depends on the constructor: the module for annotation work, the package
     * provider for class resolution, the Gson instance for conversion, the owner class name for
     * signatures, extra request parameters, or another builder that receives callback results.
     */
    public Object primary;
    /**
     * Partner of primary, for example the not-found class stubs, the resolver cache, the type
     * adapter, the signature registry, the thread that ran the constructor, or an error written by
     * onError.
     */
    public Object secondary;

    public AnnotationDescriptorBuilder(int kind) {
        // Only kind 5 puts a fresh StateHolder in primary, and secondary stays null; every other
        // kind leaves both slots null.
        if (kind != 5) {
            primary = null;
            secondary = null;
            return;
        }
        primary = new StateHolder(null);
    }

    public AnnotationDescriptorBuilder(Object value) {
        primary = value;
        // Stores the thread that ran this constructor next to the value.
        secondary = Thread.currentThread();
    }

    public AnnotationDescriptorBuilder(Object first, Object second) {
        // The first argument goes to secondary and the second to primary, which is the reverse of
        // the three-argument form.
        secondary = first;
        primary = second;
    }

    public AnnotationDescriptorBuilder(Object first, Object second, int flags) {
        primary = first;
        secondary = second;
    }

    public AnnotationDescriptorBuilder(ModuleDescriptor module, NotFoundClasses notFoundClasses) {
        RuntimeHelpers.checkParameterNotNull(module, "module");
        RuntimeHelpers.checkParameterNotNull(notFoundClasses, "notFoundClasses");
        // deserializeAnnotation, isValidArgumentValue and resolveArgumentValue read these slots as
        // the module and as the stub table for classes that cannot be found.
        this.primary = module;
        this.secondary = notFoundClasses;
    }

    public AnnotationDescriptorBuilder(PackageProvider packageProvider) {
        EmptyResolverCache resolverCache = ResolverCache.EMPTY;
        // resolveClass reads primary as this provider; secondary starts as the empty resolver
        // cache.
        primary = packageProvider;
        secondary = resolverCache;
    }

    public AnnotationDescriptorBuilder(MappingContext context, MappingEntry entry) {
        primary = context;
        secondary = entry;
    }

    public AnnotationDescriptorBuilder(SignatureRegistry registry, String className) {
        RuntimeHelpers.checkParameterNotNull(className, "className");
        // recordMethodSignature reads secondary as the registry whose signatures map it fills, and
        // primary as the owner name that starts each signature key.
        this.secondary = registry;
        this.primary = className;
    }

    public AnnotationDescriptorBuilder(io.ktor.utils.io.n_2 channel) {
        RuntimeHelpers.checkParameterNotNull(channel, "channel");
        this.primary = channel;
        // The channel starts out paired with the initial buffer state.
        this.secondary = BufferState.INITIAL;
    }

    @Override
    public final void requestServerTime(RequestScheduler restAdapter, AnnotationDescriptorBuilder callback) {
        // Every server-time call sends an Accept header that asks for JSON.
        Param[] serverTimeParams = {new Param("Accept", "application/json")};
        // primary must already hold the extra request parameters as a Param array, or null; any
        // other object fails this cast with ClassCastException.
        Param[] additionalParams = (Param[]) primary;

        MapCallbackWrapper callbackWrapper = new MapCallbackWrapper(this, 18);

        // The task gets a wrapper around this builder as well as the caller's callback.
        RequestTask restCall = new RequestTask(restAdapter, "/time", "GET",
                serverTimeParams, additionalParams, null, callbackWrapper, false, callback);
        // The request runs on the adapter's executor, so this method returns before any response
        // arrives and results come later through the callbacks.
        restAdapter.executor.execute(restCall);
    }

    public final AnnotationDescriptorImpl deserializeAnnotation(AnnotationProto proto, NameResolver nameResolver) {
        RuntimeHelpers.checkParameterNotNull(proto, "proto");
        RuntimeHelpers.checkParameterNotNull(nameResolver, "nameResolver");
        // The class id comes from the name table at classIdIndex and is resolved in the module,
        // with the not-found class stubs passed along.
        ClassId annotationClassId = RuntimeHelpers.getClassId(nameResolver, proto.classIdIndex);
        ClassDescriptor annotationClass = ClassFinder.findClass((ModuleDescriptor) primary, annotationClassId,
                (NotFoundClasses) secondary);
        // The map stays empty unless all of these hold: the proto has arguments, the class is not
        // an error type, it is an annotation class, and singleOrNull yields a constructor.
        // Otherwise the descriptor is still built, just with no arguments.
        Map arguments = EmptyMap.INSTANCE;
        if (proto.argumentList.size() != 0 && !ErrorTypes.isError(annotationClass)) {
            if (DescriptorChecks.isKind(annotationClass, ClassKind.ANNOTATION_CLASS)) {
                Collection constructors = annotationClass.getConstructors();
                RuntimeHelpers.checkValueNotNull(constructors, "annotationClass.constructors");
                ConstructorDescriptor constructor = (ConstructorDescriptor) IterableUtils.singleOrNull((Iterable) constructors);
                if (constructor != null) {
                    List valueParameters = ((ConstructorDescriptorImpl) constructor).getValueParameters();
                    RuntimeHelpers.checkValueNotNull(valueParameters, "constructor.valueParameters");
                    Iterable parameters = (Iterable) valueParameters;
                    // Capacity is sized from the parameter count and raised to at least 16.
                    int capacity = ParcelReader.mapCapacity(CollectionUtils.sizeOrDefault(parameters, 10));
                    LinkedHashMap parametersByName = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    for (Object parameter : parameters) {
                        // Parameters are indexed by name so each argument can find its parameter;
                        // a later parameter with the same name replaces an earlier one.
                        parametersByName.put(((NamedDescriptor) (ValueParameterDescriptor) parameter).getName(), parameter);
                    }
                    List argumentList = proto.argumentList;
                    RuntimeHelpers.checkValueNotNull(argumentList, "proto.argumentList");
                    ArrayList resolvedArguments = new ArrayList<>();
                    for (ArgumentProto argument : (Iterable<ArgumentProto>) (Iterable) argumentList) {
                        RuntimeHelpers.checkValueNotNull(argument, "it");
                        // If an argument's name matches no constructor parameter, resolved stays
                        // null and the argument is dropped below.
                        ValueParameterDescriptor parameter = (ValueParameterDescriptor) parametersByName
                                .get(RuntimeHelpers.getName(nameResolver, argument.nameIndex));
                        Object resolved = null;
                        if (parameter != null) {
                            Name argumentName = RuntimeHelpers.getName(nameResolver, argument.nameIndex);
                            KotlinType parameterType = ((VariableDescriptor) parameter).getType();
                            RuntimeHelpers.checkValueNotNull(parameterType, "parameter.type");
                            ValueProto value = argument.value;
                            RuntimeHelpers.checkValueNotNull(value, "proto.value");
                            ConstantValue constant = resolveArgumentValue(parameterType, value, nameResolver);
                            if (isValidArgumentValue(constant, parameterType, value)) {
                                resolved = constant;
                            }
                            // A constant that fails the type check becomes an ErrorValue naming
                            // both types, so a mismatched argument is kept as an error entry
                            // rather than dropped.
                            if (resolved == null) {
                                String message = "Unexpected argument value: actual type " + value.type
                                        + " != expected type " + parameterType;
                                RuntimeHelpers.checkParameterNotNull(message, "message");
                                resolved = new ErrorValue(message);
                            }
                            // Each kept argument becomes a name-to-constant pair for the map built
                            // below.
                            resolved = new Pair(argumentName, resolved);
                        }
                        if (resolved != null) {
                            resolvedArguments.add(resolved);
                        }
                    }
                    arguments = MapUtils.toMap(resolvedArguments);
                }
            }
        }
        // The type is the class's default type even when the arguments were skipped, and the
        // source is always NO_SOURCE.
        SimpleType annotationType = annotationClass.getDefaultType();
        SourceElement source = SourceElements.NO_SOURCE;
        return new AnnotationDescriptorImpl(annotationType, arguments, source);
    }

    /**
     * Returns whether the resolved constant fits the expected type. The check depends on the
     * proto's kind: a class-literal check, an element-by-element array check, or a direct type
     * comparison for every other kind, including a null kind (index -1).
     */
    public final boolean isValidArgumentValue(ConstantValue value, KotlinType expectedType, ValueProto proto) {
        ValueKind kind = proto.type;
        int index;
        if (kind == null) {
            index = -1;
        } else {
            index = ValueKindMapping.INDICES[kind.ordinal()];
        }
        boolean valid = false;
        // Index 10 is a class literal and 13 an array, as in resolveArgumentValue.
        if (index != 10) {
            if (index != 13) {
                // Scalars, strings, enums and annotations pass only when the constant's type in
                // this module equals the expected type.
                return RuntimeHelpers.areEqual(value.getType((ModuleDescriptor) primary), expectedType);
            }
            // The resolved array must be an ArrayValue with as many elements as the proto;
            // otherwise an IllegalStateException is thrown rather than false returned.
            if (!(value instanceof ArrayValue
                    && ((List) ((ArrayValue) value).value).size() == proto.arrayElementList.size())) {
                String message = "Deserialized ArrayValue should have the same number of elements as the original array value: "
                        + value;
                throw new IllegalStateException(message);
            }
            // Elements are checked against the array's element type, not against the array type
            // itself.
            KotlinType elementType = ((ModuleDescriptor) primary).getBuiltIns().getArrayElementType(expectedType);
            ConstantValue arrayValue = (ArrayValue) value;
            Collection elements = (Collection) arrayValue.value;
            RuntimeHelpers.checkParameterNotNull(elements, "<this>");
            // Indices run from 0 to size-1, so an empty array gives an empty range and the method
            // returns true.
            IntProgression indices = new IntRange(0, elements.size() - 1);
            if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                IntProgressionIterator iterator = indices.iterator();
                ConstantValue element;
                ValueProto elementProto;
                // Elements are checked in order and the loop stops at the first invalid one. For
                // three elements where the second fails, i=0 passes, i=1 fails, false is returned
                // and i=2 is never checked.
                do {
                    if (!iterator.hasNext) {
                        return true;
                    }
                    int i = iterator.nextInt();
                    element = (ConstantValue) ((List) arrayValue.value).get(i);
                    elementProto = (ValueProto) proto.arrayElementList.get(i);
                    RuntimeHelpers.checkValueNotNull(elementProto, "value.getArrayElement(i)");
                } while (isValidArgumentValue(element, elementType, elementProto));
                return valid;
            }
        } else {
            // For a class literal only the expected type's classifier matters: a class other than
            // KClass fails, while KClass or a classifier that is not a class passes.
            ClassifierDescriptor classifier = expectedType.getConstructor().getDeclarationDescriptor();
            ClassDescriptor classDescriptor;
            if (classifier instanceof ClassDescriptor) {
                classDescriptor = (ClassDescriptor) classifier;
            } else {
                classDescriptor = null;
            }
            if (classDescriptor != null) {
                if (!BuiltInChecks.isClassOf(classDescriptor, StandardNames.KCLASS)) {
                    return valid;
                }
            }
        }
        return true;
    }

    /**
     * Runs block against a fresh FunctionBuilder, which collects (descriptor string, qualifiers)
     * pairs for each parameter and for the return type. The return and parameter qualifiers are
     * then filed under the full JVM signature.
     */
    public final void recordMethodSignature(String name, DispatchTarget block) {

        Map signatureMap = ((SignatureRegistry) this.secondary).signatures;

        FunctionBuilder signatureBuilder = new FunctionBuilder(this, name);
        // block must set the builder's parameters and return type before they are read below; an
        // unset return type fails when returnType is dereferenced.
        block.invoke(signatureBuilder);

        String ownerName = (String) this.primary;
        ArrayList methodArgs = signatureBuilder.parameters;
        // Parameter descriptors keep declaration order, which is the order they take in the
        // signature.
        ArrayList argsDescriptors = new ArrayList<>(CollectionUtils.sizeOrDefault(methodArgs, 10));

        for (Pair arg : (ArrayList<Pair>) methodArgs) {
            argsDescriptors.add((String) arg.first);
        }

        String returnType = (String) signatureBuilder.returnType.first;
        String methodName = signatureBuilder.name;
        RuntimeHelpers.checkParameterNotNull(methodName, "name");
        RuntimeHelpers.checkParameterNotNull(returnType, "ret");

        // Builds name(params)ret. Parameter descriptors pass through DescriptorTransform and are
        // joined with no separator. A one-character return type such as V is appended unchanged; a
        // longer one is passed to a_2.k together with "L" and ';'.
        String jvmDescriptor = new StringBuilder().append(methodName).append('(')
                .append(IterableUtils.joinToString(argsDescriptors, "", null, null, DescriptorTransform.INSTANCE, 30))
                .append(')')
                .append(returnType.length() > 1 ? androidx.compose.ui.input.pointer.a_2.k("L", returnType, ';') : returnType)
                .toString();

        RuntimeHelpers.checkParameterNotNull(ownerName, "internalName");
        RuntimeHelpers.checkParameterNotNull(jvmDescriptor, "jvmDescriptor");

        String signature = ownerName + "." + jvmDescriptor;
        TypeQualifiers returnQualifiers = (TypeQualifiers) signatureBuilder.returnType.second;
        // Qualifiers follow the same parameter order as the descriptor, so entry i describes
        // parameter i.
        ArrayList parameterQualifiers = new ArrayList<>(CollectionUtils.sizeOrDefault(methodArgs, 10));
        for (Pair arg : (ArrayList<Pair>) methodArgs) {
            parameterQualifiers.add((TypeQualifiers) arg.second);
        }
        // Registering the same signature again replaces the earlier entry.
        signatureMap.put(signature, new PredefinedSignature(returnQualifiers, parameterQualifiers));
    }

    /**
     * primary must be another builder. A successful result goes into that builder's primary slot,
     * while onError below writes the error into its secondary slot.
     */
    @Override
    public final void onSuccess(Object result) {
        ((AnnotationDescriptorBuilder) primary).primary = result;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        ((AnnotationDescriptorBuilder) primary).secondary = errorInfo;
    }

    /**
     * Closes the activity's card-token dialog if it exists and is attached, allowing state loss.
     * Then it charges the saved card with the token from primary, passing a null token when
     * primary is null.
     */
    public final void onTokenReady() {
        if (((PaymentActivity) ((com.google.android.gms.internal.measurement.g_2) secondary).d).cardTokenDialog != null
                && ((PaymentActivity) ((com.google.android.gms.internal.measurement.g_2) secondary).d).cardTokenDialog.isAdded()) {
            ((PaymentActivity) ((com.google.android.gms.internal.measurement.g_2) secondary).d).cardTokenDialog.dismissAllowingStateLoss();
        }

        String tokenValue;
        if (primary != null) {
            tokenValue = ((TokenDetails) primary).getToken();
        } else {
            tokenValue = null;
        }

        PaymentActivity.chargeSavedCard(((PaymentActivity) ((com.google.android.gms.internal.measurement.g_2) secondary).d),
                tokenValue,
                null,
                false, (String) ((com.google.android.gms.internal.measurement.g_2) secondary).c);
    }

    /**
     * Maps a reflected class to its descriptor. Nested classes go recursively through their outer
     * class, and top-level classes through the first package fragment for their parent package.
     * Any lookup that finds nothing yields null.
     */
    public final ClassDescriptor resolveClass(JavaClassModel javaClass) {
        ReflectedClass reflectedClass = (ReflectedClass) javaClass;
        QualifiedName fqName = reflectedClass.getFqName();
        ClassOrigin origin = ClassOrigin.SOURCE;
        ClassDescriptor result = null;
        if (origin == null) {
            return null;
        }
        Class klass = reflectedClass.klass;
        Class declaringClass = klass.getDeclaringClass();
        ReflectedClass outerClass;
        if (declaringClass != null) {
            outerClass = new ReflectedClass(declaringClass);
        } else {
            outerClass = null;
        }
        if (outerClass != null) {
            // Nested classes are looked up in the scope of their outer class.
            ClassDescriptor outerDescriptor = resolveClass(outerClass);
            MemberScope memberScope;
            if (outerDescriptor != null) {
                memberScope = outerDescriptor.getUnsubstitutedMemberScope();
            } else {
                memberScope = null;
            }
            ClassifierDescriptor classifier;
            if (memberScope != null) {
                classifier = memberScope.getClassifier(Name.identifier(klass.getSimpleName()), LookupLocation.FROM_JAVA_LOADER);
            } else {
                classifier = null;
            }
            return classifier instanceof ClassDescriptor ? (ClassDescriptor) classifier : result;
        }
        PackageProvider packageProvider = (PackageProvider) this.primary;
        QualifiedName parent = fqName.parent();
        RuntimeHelpers.checkValueNotNull(parent, "fqName.parent()");
        // Only the first fragment for the parent package is searched; with no fragment the result
        // stays null.
        JavaPackageFragment fragment = (JavaPackageFragment) IterableUtils.firstOrNull(packageProvider.getPackages(parent));
        if (fragment != null) {
            JavaPackageScope javaScope = fragment.packageScope.javaScope;
            result = javaScope.findClass(Name.identifier(klass.getSimpleName()), javaClass);
        }
        return result;
    }

    /**
     * primary must be a Gson instance and secondary the TypeAdapter for the target type. The body
     * is read as one JSON value and is closed whether reading succeeds or fails.
     */
    @Override
    public final Object convert(Object value) {
        try {
            ResponseBody body = (ResponseBody) value;
            Gson gson = (Gson) this.primary;
            CharsetReader reader = body.reader;
            // The reader is created once and cached on the body, so a second read reuses it.
            if (reader == null) {
                MediaType contentType;
                Charset charset;
                // The charset comes from the Content-Type header, and falls back to UTF-8 when
                // there is no content type or it names no charset.
                reader = new CharsetReader(body.source(),
                        (charset = (contentType = body.contentType()) == null ? null : contentType.charset(Charsets.UTF_8)) == null
                                ? Charsets.UTF_8 : charset);
                body.reader = reader;
            }

            JsonReader jsonReader = gson.newJsonReader(reader);

            Object result;
            try {
                result = ((TypeAdapter) this.secondary).read(jsonReader);
                // Anything after the first value, such as a second object, makes the conversion
                // fail with JsonIOException.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
            } finally {
                body.close();
            }

            return result;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw only satisfies the compiler; checked and
            // unchecked exceptions reach the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Turns one serialized value into a constant by its kind index. Integer kinds narrow the
     * stored long and honour the unsigned flag, while nested annotations and arrays recurse.
     */
    public final ConstantValue resolveArgumentValue(KotlinType type, ValueProto value, NameResolver nameResolver) {
        RuntimeHelpers.checkParameterNotNull(nameResolver, "nameResolver");

        // The unsigned flag affects only the byte, short, int and long kinds; char, floating-point
        // and boolean kinds ignore it.
        boolean isUnsigned = FlagReader.readBoolean(Flags.IS_UNSIGNED, value.flags, "IS_UNSIGNED.get(value.flags)");

        ValueKind kind = value.type;

        ConstantValue resolved;

        switch (kind == null ? -1 : ValueKindMapping.INDICES[kind.ordinal()]) {
            case 1: {
                // Narrowing keeps the low 8 bits, so a stored 300 becomes byte 44.
                byte valueByte = (byte) (int) value.intValue;
                resolved = isUnsigned ? new UnsignedValue(valueByte) : new ByteValue(valueByte);
                break;
            }
            case 2: {
                char valueChar = (char) (int) value.intValue;
                resolved = new CharValue(valueChar);
                break;
            }
            case 3: {
                short valueShort = (short) (int) value.intValue;
                resolved = isUnsigned ? new UnsignedValue(valueShort) : new ShortValue(valueShort);
                break;
            }
            case 4: {
                int valueInt = (int) value.intValue;
                resolved = isUnsigned ? new UnsignedValue(valueInt) : new IntValue(valueInt);
                break;
            }
            case 5: {
                long valueLong = value.intValue;
                resolved = isUnsigned ? new UnsignedValue(valueLong) : new LongValue(valueLong);
                break;
            }
            case 6: {
                float valueFloat = value.floatValue;
                resolved = new ScalarValue(valueFloat);
                break;
            }
            case 7: {
                double valueDouble = value.doubleValue;
                resolved = new ScalarValue(valueDouble);
                break;
            }
            case 8: {
                // Any nonzero stored integer means true, so 2 reads as true and 0 as false.
                boolean valueBoolean = value.intValue != 0L;
                resolved = new ScalarValue(valueBoolean);
                break;
            }
            case 9: {
                // stringValue is an index into the name table, not the text itself.
                String valueString = nameResolver.getString(value.stringValue);
                resolved = new StringValue(valueString);
                break;
            }
            case 10: {
                ClassId classId = RuntimeHelpers.getClassId(nameResolver, value.classIdIndex);
                int arrayDimensions = value.arrayDimensions;
                resolved = new ClassLiteralValue(classId, arrayDimensions);
                break;
            }
            case 11: {
                ClassId enumClassId = RuntimeHelpers.getClassId(nameResolver, value.classIdIndex);
                Name enumEntryName = RuntimeHelpers.getName(nameResolver, value.enumValueIndex);
                resolved = new EnumValue(enumClassId, enumEntryName);
                break;
            }
            case 12: {
                AnnotationProto annotation = value.annotation;
                RuntimeHelpers.checkValueNotNull(annotation, "value.annotation");
                // Nested annotations recurse through deserializeAnnotation, which may call back
                // here for their own arguments.
                AnnotationDescriptorImpl descriptor = deserializeAnnotation(annotation, nameResolver);
                resolved = new AnnotationValue(descriptor);
                break;
            }
            case 13: {
                List elementList = value.arrayElementList;
                RuntimeHelpers.checkValueNotNull(elementList, "value.arrayElementList");
                Iterable elements = (Iterable) elementList;
                ArrayList resolvedElements = new ArrayList<>(CollectionUtils.sizeOrDefault(elements, 10));
                // Each element is resolved against the Any type rather than an element type, while
                // the array keeps the type passed in; isValidArgumentValue later checks each
                // element against the real element type.
                for (ValueProto element : (Iterable<ValueProto>) elements) {
                    SimpleType anyType = ((ModuleDescriptor) primary).getBuiltIns().getAnyType();
                    RuntimeHelpers.checkValueNotNull(anyType, "builtIns.anyType");
                    RuntimeHelpers.checkValueNotNull(element, "it");
                    resolvedElements.add(resolveArgumentValue(anyType, element, nameResolver));
                }
                resolved = new TypedArrayValue(resolvedElements, type);
                break;
            }
            default: {
                // A null kind maps to -1 and, like any unmapped kind, ends here with an
                // IllegalStateException naming the actual and expected types.
                String message = "Unsupported annotation argument type: " + value.type + " (expected " + type + ")";
                throw new IllegalStateException(message);
            }
        }

        return resolved;
    }

    // Rethrows checked exceptions from the converter without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is and no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
